/*
 * Gives drawing code a canvas, and draws the view's own content onto that canvas.
 */
package app.config

import android.graphics.Canvas
import android.view.View
import t0.DrawContentScope

/** Draws on [canvas]; the content is [view]'s. */
class NodeDrawScope(val canvas: Canvas, val view: View) : DrawContentScope {
    fun drawContent() = view.draw(canvas)
}
