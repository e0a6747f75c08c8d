/*
 * Starts from a copy of another extras object's entries, then lets callers read and store values
 * by typed key.
 */
package app.viewmodel

class MutableCreationExtras: CreationExtras {
    constructor(initialExtras: CreationExtras): super() { a.putAll(initialExtras.a) }
    constructor(): this(CreationExtras.Empty)

    fun <T> getExtra(key: CreationExtras.Key<T>): T? { @Suppress("UNCHECKED_CAST") return a[key] as T? }
    fun <T> putExtra(key: CreationExtras.Key<T>, value: T) { a[key] = value }
}
