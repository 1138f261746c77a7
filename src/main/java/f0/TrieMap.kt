/*
 * Wraps the trie root with an entry count, and hashes each key starting from shift 0.
 */
package f0

/** A persistent hash map of [size] entries: put gives a new map and never changes this one. */
class TrieMap(val node: TrieNode, val size: Int) {
    fun get(key: Any?): Any? = node.get(key.hashCode(), 0, key)

    fun put(key: Any?, value: Any?): TrieMap =
        TrieMap(node.put(key.hashCode(), 0, key, value), if (get(key) == null) size + 1 else size)

    companion object {
        @JvmField
        val EMPTY = TrieMap(TrieNode(arrayOfNulls(32)), 0)
    }
}
