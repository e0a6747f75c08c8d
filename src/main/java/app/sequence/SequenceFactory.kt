/*
 * empty() casts the single EmptySequence to any element type, and the cast holds because it never
 * yields an element.
 */
package app.sequence

open class SequenceFactory : SequenceBase() {

    companion object {

        /** Returns an empty sequence. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any?> empty(): Sequence<T> = EmptySequence as Sequence<T>
    }
}
