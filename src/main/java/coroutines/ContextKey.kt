package coroutines

/** A key of a context element. */
interface ContextKey : Key
