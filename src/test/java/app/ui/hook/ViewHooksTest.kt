/*
 * Checks view-level hooks on a Robolectric activity with native graphics: magnifiers built from
 * settings, the debug.layout system property, redrawing a view's display list with failures
 * recorded in DisplayListAccess.failed, and which characters count as punctuation. CountingView
 * counts its onDraw calls and can be made to throw from them, so one test can see both a redraw
 * and a recorded failure.
 */
package app.ui.hook

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.Magnifier
import g1.DisplayListAccess
import l.MagnifierSettings
import l.MagnifierWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemProperties
import q0.SizeValue
import z1.DensityScale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewHooksTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    class CountingView(context: Context, private val fails: Boolean) : View(context) {
        var draws = 0

        override fun onDraw(canvas: Canvas) {
            // Counted before the check, so even a failing draw is counted.
            draws++
            check(!fails)
        }
    }

    @Test
    fun createsMagnifierFromSettings() {
        val view = View(activity)
        // Every magnifier here is made at density 2, so dp sizes double.
        fun create(settings: MagnifierSettings, zoom: Float) =
            (HookHelper.instance.createMagnifier(settings, view, DensityScale(2f), zoom) as MagnifierWrapper).magnifier
        val sized = create(MagnifierSettings(SizeValue.pack(50f, 30f)), 3f)
        // 50x30 dp at density 2 gives 100x60 pixels, and zoom 3 is passed through unchanged.
        assertEquals(listOf(100, 60, 3f), listOf(sized.width, sized.height, sized.zoom))
        val platform = Magnifier.Builder(view).build()
        // An unspecified size and a NaN zoom must give the platform Builder's own defaults.
        val defaults = create(MagnifierSettings(SizeValue.UNSPECIFIED), Float.NaN)
        assertEquals(listOf(platform.width, platform.height, platform.zoom), listOf(defaults.width, defaults.height, defaults.zoom))
        // textDefault must keep the platform's default width.
        assertEquals(platform.width, create(MagnifierSettings.textDefault, 3f).width)
        assertTrue(HookHelper.instance.canUpdateZoom())
    }

    @Test
    fun debugLayoutFollowsSystemProperty() {
        // While the property is unset, it reads as false.
        assertFalse(HookHelper.isDebugLayoutEnabled())
        ShadowSystemProperties.override("debug.layout", "true")
        assertTrue(HookHelper.isDebugLayoutEnabled())
    }

    @Test
    fun updateDisplayListRedrawsOrRecordsFailure() {
        // failed is static, so it is reset first to keep other tests from affecting this one.
        DisplayListAccess.failed = false
        val view = CountingView(activity, false)
        activity.setContentView(view)
        // layout gives the view a size so that it is drawn.
        view.layout(0, 0, 10, 10)
        val draws = view.draws
        HookHelper.updateDisplayList(view)
        // The redraw must call onDraw exactly once more.
        assertEquals(draws + 1, view.draws)
        assertFalse(DisplayListAccess.failed)
        val failing = CountingView(activity, true)
        activity.setContentView(failing)
        failing.layout(0, 0, 10, 10)
        // The throwing onDraw must be caught and recorded rather than reaching the test.
        HookHelper.updateDisplayList(failing)
        assertTrue(DisplayListAccess.failed)
    }

    @Test
    fun punctuationCategories() {
        // The string covers every Unicode punctuation category: _ connector, - dash, ( open, )
        // close, ! and " other, « initial and » final. In the next line, + and $ are symbols and
        // space is a separator, so those must fail.
        for (c in "_-()!\"«»") assertTrue("$c", HookHelper.isPunctuation(c.code))
        for (c in "a1 +$") assertFalse("$c", HookHelper.isPunctuation(c.code))
    }
}
