/*
 * Immutable row data; languageCode defaults to empty for rows that are not languages, and textSize
 * is not stored.
 */
package app.model

/**
 * One row of the settings list or of the language list: icon, label and, for a language, its
 * code ("en", "es" …). The text size is given by the language list but read by nothing.
 */
class DataModelSetting(drawableIcon: Int?, title: String, code: String = "", textSize: Int = 0) {
    val imageSetting: Int? = drawableIcon
    val text: String = title
    val languageCode: String = code
}
