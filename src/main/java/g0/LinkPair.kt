package g0

/** An element's neighbours in an ordered set's chain. */
class LinkPair(val previous: Any?, val next: Any?)
