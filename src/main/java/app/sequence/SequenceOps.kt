package app.sequence

open class SequenceOps : SequenceSupport() {

    companion object {

        /**
         * Returns a sequence containing the transformed non-`null` values resulting from applying the given [transform]
         * function to each value in the original sequence.
         *
         * `null` results of [transform] are dropped from the sequence.
         *
         * The operation is intermediate and stateless.
         */
        @JvmStatic
        fun <T, R : Any> mapNotNull(sequence: Sequence<T>, transform: (T) -> R?): FilteredSequence<R?> {
            // Transformed values that are null match NullPredicate and are dropped by
            // FilteredSequence.
            return FilteredSequence(sequence.map(transform), NullPredicate)
        }

        /**
         * Collects the given sequence into a read-only list.
         */
        @JvmStatic
        fun <T> toList(sequence: Sequence<T>): List<T> {
            val list = ArrayList<T>()
            for (item in sequence) {
                list.add(item)
            }
            // Elements keep iteration order; an empty sequence gives an empty list.
            return list.toList()
        }
    }
}
