package d1

/** The ids of the slots that may be kept for reuse. */
class SlotIdSet : HashSet<Any?>()
