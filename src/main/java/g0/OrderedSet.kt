package g0

import f0.TrieMap

/** A set kept in insertion order: each element maps to its [LinkPair] in [hashMap]. */
class OrderedSet(val firstElement: Any?, val lastElement: Any?, val hashMap: TrieMap)
