/*
 * Each instance owns its own mutable map, but Empty is one shared object, so anything put into its
 * map is seen by every user of Empty.
 */
package app.viewmodel

/**
 * Extra values handed to a ViewModel factory, stored by key in [a].
 */
abstract class CreationExtras {
    val a: MutableMap<Key<*>, Any?> = mutableMapOf()

    /** Identifies one extra and the type of its value. */
    interface Key<T>

    /** Extras with no entries. */
    object Empty : CreationExtras()
}
