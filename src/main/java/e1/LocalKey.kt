/*
 * Names a local by identity; each defaultFactory call runs the factory again.
 */
package e1

/** Names a composition local; [factory] makes its value where none is provided. */
class LocalKey(private val factory: () -> Any?) {
    fun defaultFactory(): Any? = factory()
}
