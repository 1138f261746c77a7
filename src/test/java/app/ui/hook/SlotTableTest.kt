/*
 * Checks two HookHelper routines on small hand-built tables. moveGroup is run with and without
 * cursor updating; it must carry group 300, with its node child 400, their slots and 300's anchor
 * from one SlotTableWriter into another, and both tables are then compared row by row.
 * removeRunning is checked on a three-entry OrderedSet of running recomposers, where each LinkPair
 * names an entry's neighbours and absentValue marks either end.
 */
package app.ui.hook

import b0.GroupAnchor
import b0.RecomposerRegistry
import b0.SlotTableWriter
import f0.TrieMap
import g0.LinkPair
import g0.OrderedSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import q.RecomposerEntry

class SlotTableTest {
    // Root 100 holds 200 and 500; 200 holds 300, marked, which holds the node 400; 500 holds 600.
    // Each group has one slot, and 300 and 500 have anchors.
    private fun source() = SlotTableWriter(
        intArrayOf(
            100, 1, -1, 6, 0, 200, 1, 0, 3, 1, 300, 0x8000001, 1, 2, 2, 400, 0x40000000, 2, 1, 3,
            500, 0, 0, 2, 4, 600, 0, 4, 1, 5
        ),
        arrayOf("a", "b", "c", "d", "e", "f"),
        arrayListOf(GroupAnchor(2), GroupAnchor(4))
    )

    // Each group as its key, parent, size and first slot.
    private fun SlotTableWriter.rows() = (0 until size()).map {
        // groups holds five ints per group: key, flags with the node count in the low bits, parent
        // index, size including the group itself, and data index. For example, 300 is 300,
        // 0x8000001, 1, 2, 2.
        val address = groupIndexToAddress(it)
        val data = dataIndex(address, groups)
        // slots has a gap, so a data index at or past slotsGapStart is shifted by slotsGapLen to
        // reach its real slot.
        listOf(groups[address * 5], parentOf(it), groupSize(it), slots[if (data < slotsGapStart) data else data + slotsGapLen])
    }

    @Test
    fun moveGroupMovesGroupsSlotsAndAnchors() {
        // Both cursor modes must produce the same rows and anchors. Only the root's node count
        // differs.
        for (updateFromCursor in listOf(true, false)) {
            val from = source()
            val to = SlotTableWriter(intArrayOf(1, 0, -1, 1, 0), arrayOf("r"), arrayListOf())
            to.startGroup()
            val moved = HookHelper.moveGroup(from, 2, to, updateFromCursor, true, true)
            // 300 now sits under the root of to at index 1 with its node 400, and the root's size
            // grows from 1 to 3.
            assertEquals(listOf(listOf(1, -1, 3, "r"), listOf(300, 0, 2, "c"), listOf(400, 1, 1, "d")), to.rows())
            // The anchor moves with 300 and now points at 300's new index, 1.
            assertEquals(listOf(1), moved.map { it.location })
            assertEquals(moved, to.anchors)
            assertEquals(0x4000000, to.groups[1] and 0x4000000)
            // The cursor of to stands just after the moved groups at 3, and one node came across.
            assertEquals(listOf(3, 1), listOf(to.currentGroup, to.nodeCount))
            // from loses 300 and 400. The root shrinks from 6 to 4 and 200 from 3 to 1. 500 moves
            // from index 4 to 2, and 600's parent becomes 2.
            assertEquals(
                listOf(listOf(100, -1, 4, "a"), listOf(200, 0, 1, "b"), listOf(500, 0, 2, "e"), listOf(600, 2, 1, "f")),
                from.rows()
            )
            // Walking the cursor out of the removal passes the node count up; removeGroups leaves it.
            assertEquals(if (updateFromCursor) 0 else 1, from.groups[1] and 0x3ffffff)
            // 500's anchor shifts from 4 to 2 along with its group, and 300's anchor has left.
            assertEquals(listOf(2), from.anchors.map { it.location })
        }
    }

    /**
     * Read afresh on each call, because removeRunning stores a new set.
     */
    private fun running() = RecomposerRegistry.runningRecomposers.value as OrderedSet

    private fun links(entry: RecomposerEntry) = running().hashMap.get(entry) as LinkPair

    @Test
    fun removeRunningRelinksTheChain() {
        val (a, b, c) = List(3) { RecomposerEntry() }
        val end = HookHelper.absentValue
        fun reset() {
            // Builds the chain a, b, c, with absentValue before a and after c.
            val map = TrieMap.EMPTY.put(a, LinkPair(end, b)).put(b, LinkPair(a, c)).put(c, LinkPair(b, end))
            RecomposerRegistry.runningRecomposers.value = OrderedSet(a, c, map)
        }
        reset()
        val full = running()
        // Removing the middle entry links a and c to each other, and first and last stay as they
        // were.
        HookHelper.removeRunning(b)
        assertEquals(listOf(a, c, 2), listOf(running().firstElement, running().lastElement, running().hashMap.size))
        assertEquals(listOf(end, c), listOf(links(a).previous, links(a).next))
        assertEquals(listOf(a, end), listOf(links(c).previous, links(c).next))
        // The old set still holds b, which shows removal builds a new set rather than editing this
        // one.
        assertNotNull(full.hashMap.get(b))
        HookHelper.removeRunning(a)
        // Removing the first entry leaves c as both first and last, with nothing before it.
        assertEquals(listOf(c, c, end), listOf(running().firstElement, running().lastElement, links(c).previous))
        reset()
        HookHelper.removeRunning(c)
        // Removing the last entry makes b the new last, with nothing after it.
        assertEquals(listOf(a, b, end), listOf(running().firstElement, running().lastElement, links(b).next))
        val current = running()
        HookHelper.removeRunning(RecomposerEntry())
        // Removing an entry that is not in the set must leave the very same set object in place.
        assertSame(current, running())
    }
}
