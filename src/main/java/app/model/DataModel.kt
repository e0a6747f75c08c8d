/*
 * Carries one keypad key's type, label and optional styling; a null style field means no value was
 * supplied.
 */
package app.model

/**
 * One keypad key: [viewType] 1 is a digit, 2 the empty cell, 3 the delete key. The style fields
 * stay null until LockScreenHelper's setupPinScreen or applyThemeStyle fills them.
 */
class DataModel(type: Int, text: String) {
    /**
     * Mutable after construction, like every field here.
     */
    var viewType: Int = type
    var number: String = text

    /** Drawable resource id. */
    var backgroundPinButton: Int? = null

    /** ARGB colour values, not resource ids. */
    var colorNumber: Int? = null
    var colorDelete: Int? = null

    /** Text size in sp, margin and positions in dp. */
    var sizeNumber: Int? = null
    var margin: Int? = null
    var positionX: Int? = null
    var positionY: Int? = null

    /** Font resource id. */
    var typeFace: Int? = null
}
