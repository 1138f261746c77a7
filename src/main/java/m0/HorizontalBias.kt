/*
 * Holds a single horizontal bias as a Float in a type of its own.
 */
package m0

class HorizontalBias(val bias: Float)
