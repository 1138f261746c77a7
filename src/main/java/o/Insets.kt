/*
 * Makes o.Insets another name for compat.graphics.InsetsValue.
 */
package o

typealias Insets = compat.graphics.InsetsValue
