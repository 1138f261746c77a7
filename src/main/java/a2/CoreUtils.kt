/*
 * Makes a new ValueState holding the given value, and is callable from Java as a static method.
 */
package a2

import b0.ValueState

object CoreUtils {
    @JvmStatic
    fun mutableStateOf(value: Any?): ValueState = ValueState(value)
}
