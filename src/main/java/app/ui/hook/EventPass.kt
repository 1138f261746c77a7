package app.ui.hook

/** The pass of an event's dispatch that a reader waits for. */
enum class EventPass { Main }
