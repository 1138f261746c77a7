package b0

/** The composer as the hook helpers are given it. */
interface ComposerHandle
