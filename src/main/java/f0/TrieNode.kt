/*
 * Finds and stores entries by walking five hash bits per level. A change copies each node on its
 * path, so every earlier map stays valid.
 */
package f0

/**
 * A node of a persistent hash trie: 32 slots chosen by five bits of the hash at each level, each
 * empty, a list of the entries (key to value) whose keys share one hash, or a node one level down.
 * A node never changes once built.
 */
class TrieNode(private val slots: Array<Any?>) {
    fun get(hash: Int, shift: Int, key: Any?): Any? = when (val slot = slots[index(hash, shift)]) {
        is TrieNode -> slot.get(hash, shift + 5, key)
        is List<*> -> slot.map { it as Pair<*, *> }.firstOrNull { it.first == key }?.second
        else -> null
    }

    fun put(hash: Int, shift: Int, key: Any?, value: Any?): TrieNode {
        val index = index(hash, shift)
        val slot = slots[index]
        // Every branch's result goes into a copy of this node. For example, hashes 5 and 37 share
        // slot 5 here and part into slots 0 and 1 one level down.
        return with(index, when {
            slot is TrieNode -> slot.put(hash, shift + 5, key, value)
            slot !is List<*> -> listOf(key to value)
            // For the same full hash, the key's old pair is dropped and the new pair appended.
            hashOf(slot) == hash -> slot.filter { (it as Pair<*, *>).first != key } + (key to value)
            // Another hash shares these bits: both go one level down, where they part.
            else -> TrieNode(arrayOfNulls(32)).with(index(hashOf(slot), shift + 5), slot).put(hash, shift + 5, key, value)
        })
    }

    /** The node without [key]: this same node when it is absent, null when its last entry goes. */
    fun remove(hash: Int, shift: Int, key: Any?): TrieNode? {
        val index = index(hash, shift)
        val slot = slots[index]
        val replacement = when {
            // The non-local return keeps this node when the key was absent below, so nothing is
            // copied.
            slot is TrieNode -> slot.remove(hash, shift + 5, key).also { if (it === slot) return this }
            slot is List<*> && slot.any { (it as Pair<*, *>).first == key } ->
                slot.filter { (it as Pair<*, *>).first != key }.ifEmpty { null }
            else -> return this
        }
        val node = with(index, replacement)
        // An emptied node becomes null, so its parent clears that slot in turn.
        return if (node.slots.all { it == null }) null else node
    }

    private fun with(index: Int, slot: Any?) = TrieNode(slots.copyOf().also { it[index] = slot })

    /**
     * Example: hash 69 picks slot 69 and 31 = 5 at shift 0, and slot 2 at shift 5.
     */
    private fun index(hash: Int, shift: Int) = (hash ushr shift) and 31

    private fun hashOf(entries: List<*>) = (entries[0] as Pair<*, *>).first.hashCode()
}
