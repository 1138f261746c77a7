package app.ui.hook

/** A pointer event; [type] 4 is a hover enter, 5 a hover exit. */
class PointerEvent(val type: Int)
