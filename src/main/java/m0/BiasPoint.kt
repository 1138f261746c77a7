package m0

/** A point inside a box, each axis from -1 (start) to 1 (end). */
class BiasPoint(val horizontalBias: Float, val verticalBias: Float)
