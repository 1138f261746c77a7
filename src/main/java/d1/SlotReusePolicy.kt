/*
 * Decides which composed slots may be kept and which may stand in for others.
 */
package d1

interface SlotReusePolicy {
    fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean

    /** Leaves in [slotIds] the slots to keep for reuse. */
    fun retainSlots(slotIds: SlotIdSet)
}
