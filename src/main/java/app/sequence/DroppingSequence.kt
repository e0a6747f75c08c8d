/*
 * Calls typed as this interface use this member drop, not the stdlib extension.
 */
package app.sequence

/** A sequence that can skip its first [n] elements without wrapping itself again. */
interface DroppingSequence<T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
