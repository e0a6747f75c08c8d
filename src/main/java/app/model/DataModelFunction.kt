/*
 * Immutable row data: name, icon and on state are fixed when the row is built.
 */
package app.model

/**
 * One row of the main screen: the lock's name, its picture and whether it is switched on.
 */
class DataModelFunction(name: String, drawable: Int, isEnabled: Boolean) {
    val nameFunction: String = name
    val iconFunction: Int = drawable
    val isOpen: Boolean = isEnabled
}
