/*
 * Helpers over a slot table whose groups take five ints each. One finds where an anchor stands by
 * binary search over sorted locations. The others read the node flag and the node count from a
 * group's second int.
 */
package u

import b0.GroupAnchor

object SlotTables {
    /** Where [index]'s anchor stands in the sorted [anchors], or where it would be inserted. */
    fun locationOf(anchors: ArrayList<GroupAnchor>, index: Int, size: Int): Int {
        val found = anchors.binarySearch { it.location.compareTo(index) }
        // -(found + 1) is the insertion point. For example, searching locations [2, 4] for 3 gives
        // -2, which becomes 1.
        return if (found >= 0) found else -(found + 1)
    }

    fun runtimeError(message: String): Nothing = throw IllegalStateException(message)

    /**
     * Bit 30 marks a node: a second int of 0x40000000 gives true.
     */
    fun isNode(address: Int, groups: IntArray): Boolean = groups[address * 5 + 1] and 0x40000000 != 0

    /**
     * The low 26 bits hold the count, so 0x8000001 gives 1.
     */
    fun nodeCount(address: Int, groups: IntArray): Int = groups[address * 5 + 1] and 0x3ffffff
}
