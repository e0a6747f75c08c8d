package app.sequence

/** A wrapper around a [Sequence] that implements [Iterable]. */
class SequenceIterable(sequence: Sequence<Any?>) : Iterable<Any?> {
    val sequence: Sequence<Any?> = sequence

    /**
     * Each call gets a fresh iterator from the sequence, so reuse depends on that sequence.
     */
    override fun iterator(): Iterator<Any?> = sequence.iterator()
}
