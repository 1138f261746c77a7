/*
 * Holds a single vertical bias as a Float in a type of its own.
 */
package m0

class VerticalBias(val bias: Float)
