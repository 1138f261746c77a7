package t0

/** Where an indication draws, around the content that it covers. */
interface DrawContentScope
