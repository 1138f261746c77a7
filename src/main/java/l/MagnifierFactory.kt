/*
 * Creates magnifiers for a view and tells whether their zoom can change.
 */
package l

import android.view.View
import z1.DensityScale

interface MagnifierFactory {
    fun createMagnifier(style: MagnifierSettings, view: View, density: DensityScale, initialZoom: Float): MagnifierHandle

    fun canUpdateZoom(): Boolean
}
