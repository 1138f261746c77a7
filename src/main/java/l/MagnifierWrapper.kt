/*
 * Wraps a platform Magnifier so it can be held as a MagnifierHandle.
 */
package l

import android.widget.Magnifier

class MagnifierWrapper(val magnifier: Magnifier) : MagnifierHandle
