/*
 * Tracks each node's hover and pause flags. A hovered child pauses its parent so the child's icon
 * stays up. When that hover ends, restoreIcon lifts the pause and shows the parent's icon again if
 * the pointer is still over it.
 */
package app.ui.hook

import android.view.PointerIcon
import android.view.View

/** A node that shows [icon] on [iconHost] while hovered, unless a hovered child paused it. */
class HoverIconNode(val icon: PointerIcon, val iconHost: View, private val parent: HoverIconNode?) {
    var isHovered = false
    var isPaused = false

    fun parentNode(): HoverIconNode? = parent

    fun pause() {
        isPaused = true
    }

    /** Ends the pause and shows this node's icon again while it is hovered. */
    fun restoreIcon() {
        isPaused = false
        if (isHovered) iconHost.updateIcon(icon)
    }
}

/** Shows [icon] over this view; null shows none. */
fun View.updateIcon(icon: PointerIcon?) {
    pointerIcon = icon
}
