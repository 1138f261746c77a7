package n1

/** A text style, as the settings layout is given it. */
class TextStyleSpec
