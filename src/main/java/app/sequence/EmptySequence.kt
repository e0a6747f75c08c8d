/*
 * A single shared empty sequence; dropping any count returns the same object.
 */
package app.sequence

internal object EmptySequence : Sequence<Nothing>, DroppingSequence<Nothing> {
    override fun drop(n: Int): Sequence<Nothing> = this
    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
}
