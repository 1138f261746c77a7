package androidx.lifecycle

/** A constant told apart by [kind]. */
class h0_2(val kind: Int)
