package q

/** A running recomposer, as the running set holds it. */
class RecomposerEntry
