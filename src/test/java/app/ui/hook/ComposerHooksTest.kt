/*
 * Checks, under Robolectric with native graphics, the composer hooks on HookHelper. rememberDrawer
 * must return one drawer across passes, and that drawer's three states must follow a source. The
 * drawn overlay must darken most for press and equally for hover and focus. observe must report
 * state reads to every enclosing observer. Slot ids must not be retained, and locals must fall
 * back to their defaults.
 */
package app.ui.hook

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import app.config.NodeDrawScope
import b0.DefaultComposer
import b0.ValueState
import d1.SlotIdSet
import e1.LocalKey
import functions.BinaryFunction
import k0.StateSnapshot
import l.DebugIndicationDrawer
import l.IndicationDrawer
import n.InteractionEvents
import n.InteractionEvents.Kind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposerHooksTest {
    private val context = RuntimeEnvironment.getApplication()
    private val helper = HookHelper.instance

    @Test
    fun drawerIsRememberedAndFollowsItsSource() {
        val composer = DefaultComposer(context, FrameLayout(context), null)
        var source = InteractionEvents()
        val drawers = mutableListOf<IndicationDrawer>()
        composer.setContent(BinaryFunction { _, _ -> drawers.add(helper.rememberDrawer(source, composer)) })
        // By this point the test expects two passes, one from setContent and one from compose, and
        // both must have returned the same drawer.
        composer.compose()
        val drawer = drawers[1] as DebugIndicationDrawer
        assertSame(drawers[0], drawer)
        source.emit(Kind.PRESS)
        source.emit(Kind.HOVER_ENTER)
        source.emit(Kind.FOCUS)
        // Press, hover enter and focus each set only their own state, through three separate
        // listeners.
        assertEquals(listOf(true, true, true), listOf(drawer.pressed.value, drawer.hovered.value, drawer.focused.value))
        source.emit(Kind.RELEASE)
        source.emit(Kind.HOVER_EXIT)
        source.emit(Kind.UNFOCUS)
        assertEquals(listOf(false, false, false), listOf(drawer.pressed.value, drawer.hovered.value, drawer.focused.value))
        // The content lambda captures this var, so the next pass passes the new source as the key.
        source = InteractionEvents()
        composer.compose()
        // A new key must give a new drawer on the third pass.
        assertNotSame(drawer, drawers[2])
    }

    // The red of a white view drawn with the drawer's indication over it.
    private fun drawnRed(drawer: IndicationDrawer): Int {
        val view = View(context)
        view.setBackgroundColor(Color.WHITE)
        // layout gives the view the same 4x4 bounds as the bitmap.
        view.layout(0, 0, 4, 4)
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        with(drawer) { NodeDrawScope(Canvas(bitmap), view).drawIndication() }
        // Pixel (1,1) lies inside the view. White has red 255, so an overlay that darkens the view
        // shows as a value below 255.
        return Color.red(bitmap.getPixel(1, 1))
    }

    @Test
    fun indicationOverlayFollowsStates() {
        val pressed = drawnRed(DebugIndicationDrawer(ValueState(true), ValueState(false), ValueState(false)))
        val hovered = drawnRed(DebugIndicationDrawer(ValueState(false), ValueState(true), ValueState(false)))
        val focused = drawnRed(DebugIndicationDrawer(ValueState(false), ValueState(false), ValueState(true)))
        // Pressed must lower red more than hovered, and hovered must lower it at all.
        assertTrue(pressed < hovered && hovered < 255)
        assertEquals(hovered, focused)
        assertEquals(255, drawnRed(DebugIndicationDrawer(ValueState(false), ValueState(false), ValueState(false))))
        // With HookHelper itself as the drawer, the view must stay white.
        assertEquals(255, drawnRed(helper))
    }

    @Test
    fun observeReportsReadsInsideItsBlock() {
        val outside = ValueState(0)
        val outer = ValueState(1)
        val inner = ValueState(2)
        val outerReads = mutableListOf<Any?>()
        val innerReads = mutableListOf<Any?>()
        // Reads inside the inner block reach both observers, so the outer list gets outer then
        // inner, and the inner list only gets inner.
        HookHelper.observe({ outerReads.add(it) }) {
            outer.value
            HookHelper.observe({ innerReads.add(it) }) { inner.value }
        }
        // A read after observe returns must reach no observer.
        outside.value
        assertEquals(listOf(outer, inner), outerReads)
        assertEquals(listOf(inner), innerReads)
        // observe must restore the null current snapshot it found.
        assertNull(StateSnapshot.current())

        val readOnlyReads = mutableListOf<Any?>()
        // A snapshot made current beforehand must still see the block's reads alongside the
        // observer.
        val previous = StateSnapshot { readOnlyReads.add(it) }.makeCurrent()
        HookHelper.observe({ innerReads.add(it) }) { outer.value }
        StateSnapshot.restoreCurrent(previous)
        assertEquals(listOf(outer), readOnlyReads)
        assertEquals(listOf(inner, outer), innerReads)
    }

    @Test
    fun slotsAreNotReusedAndLocalsReadTheirDefault() {
        val ids = SlotIdSet()
        ids.add(1)
        // retainSlots must empty the set, so no slot id is kept for reuse.
        helper.retainSlots(ids)
        assertTrue(ids.isEmpty())
        // Even equal keys must not count as compatible.
        assertFalse(helper.areCompatible(1, 1))
        // With no provider, readCurrent gives the result of the key's default lambda.
        assertEquals("default", with(helper) { LocalKey { "default" }.readCurrent() })
    }
}
