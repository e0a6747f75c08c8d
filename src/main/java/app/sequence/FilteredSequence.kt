/*
 * Lazily keeps the elements for which predicate returns false, because inverted is always false.
 * Its iterator looks one element ahead and caches it, so hasNext may consume source elements.
 */
package app.sequence

class FilteredSequence<T>(sequence: Sequence<T>, val predicate: (T) -> Boolean) : Sequence<T> {
    val sequence: Sequence<T> = sequence
    val inverted: Boolean = false

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val iterator = sequence.iterator()
        private var nextItem: T? = null
        // -1 means not yet computed, 0 means the source is exhausted, and 1 means nextItem holds
        // the next match.
        private var nextState: Int = -1 // -1 for unknown, 0 for false, 1 for true

        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                // A kept element is one whose predicate result is false; with NullPredicate, the
                // null elements are dropped and the rest pass through.
                if (predicate(item) == this@FilteredSequence.inverted) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) {
                calcNext()
            }
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1) {
                calcNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            // nextItem cannot mark absence because T may be nullable, so nextState tracks that
            // instead.
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            nextItem = null
            // The reset makes the following call search for a new match.
            nextState = -1
            return result
        }
    }
}
