/*
 * Checks the pointer icon that HoverIconNode input sets on one shared view for a parent node and a
 * child node. Each node's handleHoverInput runs as a coroutine started on its own
 * PointerInputNodeImpl, and the test dispatches events of type 4 and 5 to it. After a 4, the
 * child's icon must take over and pause the parent. After the child's 5, the parent's icon must
 * return. After both 5s, the icon must be null.
 */
package app.ui.hook

import android.view.PointerIcon
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HoverIconTest {
    private val context = RuntimeEnvironment.getApplication()
    private val view = View(context)
    private val parentIcon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND)
    private val childIcon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_TEXT)

    private fun start(node: HoverIconNode) = PointerInputNodeImpl().also { input ->
        suspend { handleHoverInput(node, input) }.startCoroutine(Continuation(EmptyCoroutineContext) {})
    }

    @Test
    fun iconMovesBetweenChildAndParent() {
        val parent = HoverIconNode(parentIcon, view, null)
        val child = HoverIconNode(childIcon, view, parent)
        val parentInput = start(parent)
        val childInput = start(child)
        parentInput.dispatch(PointerEvent(4))
        assertSame(parentIcon, view.pointerIcon)
        childInput.dispatch(PointerEvent(4))
        assertSame(childIcon, view.pointerIcon)
        // The parent is paused while the child's icon is shown.
        assertTrue(parent.isPaused)
        childInput.dispatch(PointerEvent(5))
        assertSame(parentIcon, view.pointerIcon)
        parentInput.dispatch(PointerEvent(5))
        // With neither node holding the view, its icon must be null.
        assertNull(view.pointerIcon)
    }

    @Test
    fun pausedNodeRecordsHoverOnly() {
        val node = HoverIconNode(parentIcon, view, null)
        node.pause()
        start(node).dispatch(PointerEvent(4))
        // A paused node still records that it is hovered but sets no icon.
        assertTrue(node.isHovered)
        assertNull(view.pointerIcon)
    }
}
