package app.model

/**
 * A theme, as the theme list builds it (the first ten values, positionally) and as
 * LockScreenHelper.getThemeStyle builds it for the lock screens (named values). Every value is a
 * resource id except the text sizes (sp) and margin; colorTheme -1 marks an ad row of the list.
 * Every parameter has a default, so Gson finds a no-argument constructor.
 */
data class DataModelTheme(
    val colorTheme: Int? = null,
    val bg: Int? = null,
    val imVoice: Int? = null,
    val bgFunction: Int? = null,
    val colorVoice: Int? = null,
    val fontText: Int? = null,
    val colorText: Int? = null,
    val sizeText1: Int? = null,
    val sizeText2: Int? = null,
    val fontTextForget: Int? = null,
    val bgCircle: Int? = null,
    val colorBack: Int? = null,
    val colorNumber: Int? = null,
    val txtNumber: Int? = null,
    val smallImage: Int? = null,
    val margin: Int? = null,
    val typeface: Int? = null,
    val largeImage: Int? = null,
    val iconPin: Int? = null,
    val iconPattern: Int? = null,
    val colorInputPin: Int? = null,
    val colorPath: Int? = null,
    val colorDelete: Int? = null
)
