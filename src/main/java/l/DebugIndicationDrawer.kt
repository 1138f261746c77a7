/*
 * Draws the content first, then chooses an overlay by checking pressed before hovered and focused;
 * with none of them true, it stops after the content.
 */
package l

import android.graphics.Color
import app.config.NodeDrawScope
import b0.ValueState
import t0.DrawContentScope

/** Draws the content, then a dark overlay: stronger while pressed than while hovered or focused. */
class DebugIndicationDrawer(val pressed: ValueState, val hovered: ValueState, val focused: ValueState) : IndicationDrawer {
    override fun DrawContentScope.drawIndication() {
        // Any scope other than NodeDrawScope fails this cast.
        val scope = this as NodeDrawScope
        scope.drawContent()
        val alpha = when {
            pressed.value == true -> 0x60
            hovered.value == true || focused.value == true -> 0x20
            else -> return
        }
        scope.canvas.drawColor(Color.argb(alpha, 0, 0, 0))
    }
}
