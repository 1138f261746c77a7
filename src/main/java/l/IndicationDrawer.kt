/*
 * Draws an interaction indication within a draw-content scope.
 */
package l

import t0.DrawContentScope

interface IndicationDrawer {
    fun DrawContentScope.drawIndication()
}
