package b0

/** Follows a group of a slot table as groups are inserted and removed before it. */
class GroupAnchor(var location: Int)
