/*
 * Moves a cursor through a flat, preorder table of groups and their data, both kept as gap
 * buffers. Each insertion or removal first moves the matching gap to the place of change, and
 * shift then patches enclosing sizes, parent indexes and anchors. startGroup and endGroup must be
 * paired, because they save and restore the parent and node count on a stack. Indexes are logical,
 * and groupIndexToAddress maps them to records.
 */
package b0

import u.SlotTables

/**
 * Edits a slot table. [groups] holds five ints a group: key, flags (node bit, mark bits and node
 * count), parent index, size in groups and data anchor; [slots] holds the groups' data. Both have
 * a gap where insertions go. A data anchor after the slot gap is stored negative, counted from the
 * end, so that inserting or removing slots at the gap leaves it right.
 */
class SlotTableWriter(var groups: IntArray, var slots: Array<Any?>, val anchors: ArrayList<GroupAnchor>) {
    var groupGapStart = groups.size / 5
    private var groupGapLen = 0
    var slotsGapStart = slots.size
    var slotsGapLen = 0
    var slotsGapOwner = groupGapStart
    var currentGroup = 0
    var currentSlot = 0
    var parent = -1
    var nodeCount = 0
    private val stack = ArrayList<Int>()

    fun size() = groups.size / 5 - groupGapLen

    /**
     * Example: with the gap at 3 and 2 records long, index 2 is at address 2 and index 3 is at
     * address 5.
     */
    fun groupIndexToAddress(index: Int) = if (index < groupGapStart) index else index + groupGapLen

    fun groupSize(index: Int) = groups[groupIndexToAddress(index) * 5 + 3]

    fun parentOf(index: Int) = groups[groupIndexToAddress(index) * 5 + 2]

    /** The index of the first slot of the group at [address]; past the last group, the slot count. */
    fun dataIndex(address: Int, groups: IntArray): Int {
        if (address >= groups.size / 5) return slots.size - slotsGapLen
        val anchor = groups[address * 5 + 4]
        // Example: 10 slots with a 4-slot gap hold 6; anchor -3 decodes to 6 - 3 + 1 = 4, and
        // anchorOf turns 4 back into -(6 - 4 + 1) = -3.
        return if (anchor < 0) slots.size - slotsGapLen + anchor + 1 else anchor
    }

    // Groups after the gap owner count their data from the end when it does not start at 0.
    private fun anchorOf(dataIndex: Int, index: Int): Int {
        // For a group past the gap owner, any data index above 0 is stored from the end; otherwise
        // only a data index beyond the gap start is.
        val gapStart = if (slotsGapOwner < index) 0 else slotsGapStart
        return if (dataIndex > gapStart) -(slots.size - slotsGapLen - dataIndex + 1) else dataIndex
    }

    fun moveGroupGapTo(index: Int) {
        // Moving left shifts the records between the new and old start to after the gap; moving
        // right pulls the records that followed the gap into it. Indexes stay the same either way.
        if (index < groupGapStart) {
            groups.copyInto(groups, (index + groupGapLen) * 5, index * 5, groupGapStart * 5)
        } else {
            groups.copyInto(groups, groupGapStart * 5, (groupGapStart + groupGapLen) * 5, (index + groupGapLen) * 5)
        }
        groupGapStart = index
    }

    /** Moves the slot gap to [index], owned by [group], and stores every anchor anew for it. */
    fun moveSlotGapTo(index: Int, group: Int) {
        if (index < slotsGapStart) {
            slots.copyInto(slots, index + slotsGapLen, index, slotsGapStart)
        } else {
            slots.copyInto(slots, slotsGapStart, slotsGapStart + slotsGapLen, index + slotsGapLen)
        }
        slots.fill(null, index, index + slotsGapLen)
        slotsGapStart = index
        slotsGapOwner = group
        // Decoding uses only the array size and the gap length, not where the gap is, so each
        // anchor is read intact and stored again for the new owner.
        for (i in 0 until size()) {
            val address = groupIndexToAddress(i)
            groups[address * 5 + 4] = anchorOf(dataIndex(address, groups), i)
        }
    }

    /** Opens [count] zeroed groups at the cursor, inside the current parent. */
    fun insertGroups(count: Int) {
        moveGroupGapTo(currentGroup)
        // Grows by just the shortfall, keeping the head in front and moving the tail to the end,
        // so the gap then holds exactly count records.
        if (groupGapLen < count) {
            val grown = IntArray(groups.size + (count - groupGapLen) * 5)
            val tail = (groupGapStart + groupGapLen) * 5
            groups.copyInto(grown, 0, 0, groupGapStart * 5)
            groups.copyInto(grown, grown.size - (groups.size - tail), tail)
            groups = grown
            groupGapLen = count
        }
        shift(currentGroup, count, parent)
        groups.fill(0, currentGroup * 5, (currentGroup + count) * 5)
        groupGapStart += count
        groupGapLen -= count
    }

    /** Opens [count] empty slots at the cursor, owned by [group]. */
    fun insertSlots(count: Int, group: Int) {
        // The opened slots are null, since the gap is cleared and a grown array starts null;
        // anchors of later groups that are stored from the end move along with the gap.
        moveSlotGapTo(currentSlot, group)
        if (slotsGapLen < count) {
            val grown = arrayOfNulls<Any?>(slots.size + count - slotsGapLen)
            val tail = slotsGapStart + slotsGapLen
            slots.copyInto(grown, 0, 0, slotsGapStart)
            slots.copyInto(grown, grown.size - (slots.size - tail), tail)
            slots = grown
            slotsGapLen = count
        }
        slotsGapStart += count
        slotsGapLen -= count
    }

    /** Drops [len] groups from [start]; answers whether anchors went with them. */
    fun removeGroups(start: Int, len: Int): Boolean {
        // Read first, because once the gap covers start, index start names a later group.
        val parentIndex = parentOf(start)
        moveGroupGapTo(start)
        groupGapLen += len
        val removed = anchors.removeAll { it.location >= start && it.location < start + len }
        // Example: removing 2 groups at 3 shrinks the parent chain by 2 and turns parent index 6
        // into 4.
        shift(start + len, -len, parentIndex)
        return removed
    }

    fun removeSlots(start: Int, len: Int, group: Int) {
        moveSlotGapTo(start, group)
        slots.fill(null, start + slotsGapLen, start + slotsGapLen + len)
        slotsGapLen += len
    }

    // For delta groups inserted or removed at from: the sizes of the groups around them, and the
    // parent indexes and anchors at or after from.
    private fun shift(from: Int, delta: Int, ancestor: Int) {
        var group = ancestor
        while (group >= 0) {
            groups[groupIndexToAddress(group) * 5 + 3] += delta
            group = parentOf(group)
        }
        for (i in 0 until size()) {
            val address = groupIndexToAddress(i) * 5 + 2
            if (groups[address] >= from) groups[address] += delta
        }
        anchors.forEach { if (it.location >= from) it.location += delta }
    }

    /** Removes the group at the cursor with its slots; answers whether anchors went with it. */
    fun removeGroup(): Boolean {
        val group = currentGroup
        val address = groupIndexToAddress(group)
        // A node group counts as one node to its parent; any other group passes on the nodes
        // inside it.
        val nodes = if (SlotTables.isNode(address, groups)) 1 else SlotTables.nodeCount(address, groups)
        val len = groupSize(group)
        // Taken before removal renumbers the groups: where the next group's data begins, or the
        // slot count at the table's end.
        val slotsEnd = dataIndex(groupIndexToAddress(group + len), groups)
        val removed = removeGroups(group, len)
        // Expects currentSlot at this group's first slot, where advanceBy leaves it; the gap goes
        // to the group before.
        removeSlots(currentSlot, slotsEnd - currentSlot, group - 1)
        nodeCount -= nodes
        return removed
    }

    /** Enters the group at the cursor; the cursor moves to its first child. */
    fun startGroup() {
        stack.add(parent)
        stack.add(nodeCount)
        parent = currentGroup
        nodeCount = SlotTables.nodeCount(groupIndexToAddress(currentGroup), groups)
        advanceBy(1)
    }

    fun advanceBy(amount: Int) {
        currentGroup += amount
        currentSlot = dataIndex(groupIndexToAddress(currentGroup), groups)
    }

    /**
     * A group's size counts the group itself: parent 2 of size 3 spans 2 to 4, so the cursor lands
     * on 5.
     */
    fun skipToGroupEnd() = advanceBy((if (parent < 0) size() else parent + groupSize(parent)) - currentGroup)

    /** Leaves the current group, storing its node count and passing the change to its parent. */
    fun endGroup() {
        val address = groupIndexToAddress(parent)
        val oldCount = SlotTables.nodeCount(address, groups)
        // The difference goes straight into the flags word that holds the count; for example,
        // stored 2 and counted 3 adds 1.
        groups[address * 5 + 1] += nodeCount - oldCount
        // A node group was already counted as one by its parent, so the parent gets no change.
        val delta = if (SlotTables.isNode(address, groups)) 0 else nodeCount - oldCount
        nodeCount = stack.removeAt(stack.size - 1) + delta
        parent = stack.removeAt(stack.size - 1)
    }

    /** Marks [group] and its ancestors as containing a marked group. */
    fun updateContainsMark(group: Int) {
        var current = group
        while (current >= 0) {
            val flags = groupIndexToAddress(current) * 5 + 1
            groups[flags] = groups[flags] or 0x4000000
            current = parentOf(current)
        }
    }
}
