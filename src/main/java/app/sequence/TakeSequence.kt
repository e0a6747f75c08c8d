/*
 * Lazily skips the first count elements of source. Each iterator does the skipping on its first
 * hasNext or next call.
 */
package app.sequence

/** A sequence that skips the first [count] elements of [source]. */
class TakeSequence<T>(val source: Sequence<T>, val count: Int) : Sequence<T>, DroppingSequence<T> {
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Combines the counts, so dropping 2 and then 3 becomes a single skip of 5 over the original
     * source.
     */
    override fun drop(n: Int): Sequence<T> {
        val total = this.count + n
        // On overflow, wrap this sequence instead of adding up the counts.
        return if (total < 0) {
            TakeSequence(this, n)
        } else {
            TakeSequence(this.source, total)
        }
    }

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            val iterator: Iterator<T> = this@TakeSequence.source.iterator()
            var left: Int = this@TakeSequence.count

            /**
             * Stops early if the source runs out, in which case hasNext returns false.
             */
            private fun drop() {
                while (this.left > 0 && iterator.hasNext()) {
                    iterator.next()
                    this.left--
                }
            }

            override fun hasNext(): Boolean {
                drop()
                return iterator.hasNext()
            }

            override fun next(): T {
                drop()
                return iterator.next()
            }
        }
    }
}
