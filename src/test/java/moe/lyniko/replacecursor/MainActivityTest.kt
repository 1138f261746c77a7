/*
 * Drives MainActivity under Robolectric and reads its screen back through the view tree. The
 * helpers collect texts and find the Back button, and the tests check what a shown message,
 * navigation, activity recreation, the back button and night mode do to that screen.
 */
package moe.lyniko.replacecursor

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import navigation.NavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Depth-first in child order, so texts come out in tree order; Button extends TextView, which is
 * why Back appears among the texts.
 */
fun textViews(view: View): List<TextView> =
    if (view is ViewGroup) (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else listOfNotNull(view as? TextView)

fun texts(view: View) = textViews(view).map { it.text.toString() }

/**
 * A leaf that is not a Button throws ClassCastException, which runCatching turns into null so the
 * search moves on; firstNotNullOf throws if no child yields a Button.
 */
fun backButton(view: View): Button =
    if (view is ViewGroup) (0 until view.childCount).firstNotNullOf { runCatching { backButton(view.getChildAt(it)) }.getOrNull() }
    else view as Button

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun showsPageAndRestoresBackStack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity = controller.get()
        assertEquals(listOf("Screen: home", "Back", "home"), texts(activity.composer.root))
        activity.screenState.show("Hello")
        assertEquals(listOf("Screen: home", "Hello", "Back", "home"), texts(activity.composer.root))
        activity.composer.slots.filterIsInstance<NavigationController>().single().navigate("second")
        assertEquals("second", texts(activity.composer.root).last())

        // Recreation restores the back stack to the second screen, while the Hello message is no
        // longer shown.
        activity = controller.recreate().get()
        assertEquals(listOf("Screen: second", "Back", "second"), texts(activity.composer.root))
        val back = backButton(activity.composer.root)
        assertTrue(back.isEnabled)
        back.performClick()
        assertEquals(listOf("Screen: home", "Back", "home"), texts(activity.composer.root))
    }

    @Test
    fun backAtStartEntryDoesNothing() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val back = backButton(activity.composer.root)
        // performClick does not check isEnabled, so this also shows the click handler itself
        // leaves the start entry in place.
        assertFalse(back.isEnabled)
        back.performClick()
        assertEquals(listOf("Screen: home", "Back", "home"), texts(activity.composer.root))
    }

    @Test
    @Config(qualifiers = "night")
    fun nightModeGivesDarkPage() {
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().composer.root
        // toInt keeps the ARGB bits of the Long literal as the Int that Android uses for colors.
        assertEquals(0xFF121212.toInt(), (root.getChildAt(0).background as ColorDrawable).color)
        assertEquals(0xFFFFFFFF.toInt(), textViews(root)[0].currentTextColor)
    }
}
