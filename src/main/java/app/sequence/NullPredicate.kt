/*
 * A predicate that is true only for null, used to filter nulls out.
 */
package app.sequence

internal object NullPredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?) = value == null
}
