package a

/** A marker object told apart by identity; [id] names it. */
class Marker(val id: Int)
