package l

/** A magnifier that [MagnifierFactory] made. */
interface MagnifierHandle
