package app.ui.hook

/** What takes a node's pointer input. */
interface PointerInputHost
