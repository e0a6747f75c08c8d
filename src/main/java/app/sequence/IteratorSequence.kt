package app.sequence

/** A [Sequence] that always returns the given [Iterator]. */
class IteratorSequence(val iterator: Iterator<Any?>) : Sequence<Any?> {
    /**
     * Every call returns the same iterator, so a second pass sees only what the first left.
     */
    override fun iterator(): Iterator<Any?> = iterator
}
