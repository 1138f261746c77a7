/*
 * Lets code inside the scope read a local's current value by its key.
 */
package e1

interface LocalReadScope {
    fun LocalKey.readCurrent(): Any?
}
