/*
 * Declares a single cancel operation and nothing else.
 */
package q

interface Cancellable {
    fun cancel()
}
