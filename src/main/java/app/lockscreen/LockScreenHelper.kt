/*
 * Builds fixed data and applies styling for the lock screens: dp-to-pixel conversion, a language
 * list, a 12-item keypad list, formatted date and time strings, a theme table keyed by list
 * position, and routines that style PIN and pattern views. The keypad list from getKeypadItems is
 * mutated in place by setupPinScreen for the default look, or by applyThemeStyle using a
 * DataModelTheme from getThemeStyle. Both routines index that list by position, so its order and
 * length matter. setupLockBackground and setupPinScreen also look for a single image in the app's
 * external Pictures folder and, through Glide, hand it to BackgroundTarget to become a
 * ConstraintLayout's background. The object holds no fields, so every change lands on the views
 * and lists passed in.
 */
package app.lockscreen

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.PatternView

import app.model.DataModel
import app.model.DataModelSetting
import app.model.DataModelTheme

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The lock screens' shared helpers, called as `LockScreenHelper.x(...)`. */
object LockScreenHelper {

/**
 * A null context falls back to the system display metrics, so this also works where no Context is
 * at hand.
 */
fun dpToPx(context: Context?, dp: Float): Float {
    // Resources.getSystem() reports the device's display without any app-level configuration,
    // which is enough for a density factor.
    val metrics = if (context != null) context.resources.displayMetrics else Resources.getSystem().displayMetrics
    // densityDpi over 160 gives the scale factor; for example 480 dpi gives 3.0, so 16 dp returns
    // 48 px.
    val density = metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()
    return dp * density
}

/**
 * Builds a new list on each call with five entries in display order. Each entry pairs a language
 * code with a title taken from the context's string resources, so titles follow the current app
 * locale. Every entry gets text size 20.
 */
fun getLanguageItems(context: Context): java.util.ArrayList<DataModelSetting> {
    val languageList = arrayListOf<DataModelSetting>()
    languageList.apply {
        add(DataModelSetting(drawableIcon = R.drawable.c1, title = context.getString(R.string.english), code = "en", textSize = 20))
        add(DataModelSetting(drawableIcon = R.drawable.c3, title = context.getString(R.string.spanish), code = "es", textSize = 20))
        add(DataModelSetting(drawableIcon = R.drawable.c4, title = context.getString(R.string.french), code = "fr", textSize = 20))
        add(DataModelSetting(drawableIcon = R.drawable.c2, title = context.getString(R.string.hindi), code = "hi", textSize = 20))
        add(DataModelSetting(drawableIcon = R.drawable.c7, title = context.getString(R.string.portuguese), code = "pt", textSize = 20))
    }
    return languageList
}

/**
 * Returns 12 items in phone-keypad order. Indices 0–8 hold digits 1–9 (type 1), index 9 a type-2
 * item, index 10 digit 0, and index 11 a type-3 item. setupPinScreen and applyThemeStyle address
 * items by these indices, and applyThemeStyle writes index 11 directly, so adding, removing or
 * reordering items changes which key gets which styling.
 */
fun getKeypadItems(): java.util.ArrayList<DataModel> {
    val listKeypadItems = java.util.ArrayList<DataModel>()
    listKeypadItems.add(DataModel(1, "1"))
    listKeypadItems.add(DataModel(1, "2"))
    listKeypadItems.add(DataModel(1, "3"))
    listKeypadItems.add(DataModel(1, "4"))
    listKeypadItems.add(DataModel(1, "5"))
    listKeypadItems.add(DataModel(1, "6"))
    listKeypadItems.add(DataModel(1, "7"))
    listKeypadItems.add(DataModel(1, "8"))
    listKeypadItems.add(DataModel(1, "9"))
    listKeypadItems.add(DataModel(2, "100"))
    listKeypadItems.add(DataModel(1, "0"))
    listKeypadItems.add(DataModel(3, "xoa"))
    return listKeypadItems
}

/**
 * The result is the locale's short weekday name, a comma, then a two-digit day, full month name
 * and year. The pattern ends with a space, so the returned string has a trailing space.
 */
fun getCurrentDate(): String {
    val dayOfWeek = SimpleDateFormat("E", Locale.getDefault()).format(Calendar.getInstance().time)
    val dateFormat =
        SimpleDateFormat("dd MMMM yyyy ", Locale.getDefault()).format(Calendar.getInstance().time)

    return "$dayOfWeek, $dateFormat"
}

fun getCurrentTime(): String {
    // 12-hour clock with the device locale's AM/PM marker, for example "02:30 PM".
    val format = "hh:mm a"
    // A formatter is created on each call, so the output follows whatever default locale is
    // current at that moment.
    return SimpleDateFormat(format, Locale.getDefault()).format(Calendar.getInstance().time)
}

/**
 * Positions are the theme list's indices. Positions 1 and 5 (the list's ad rows), like negative
 * values or values above 10, are not listed and return the all-zero theme.
 */
fun getThemeStyle(position: Int): DataModelTheme {
    // Unknown positions get a theme with every value set to 0
    var duration = DataModelTheme(
        bg = 0,
        bgCircle = 0,
        colorBack = 0,
        fontText = 0,
        colorText = 0,
        colorNumber = 0,
        txtNumber = 0,
        smallImage = 0,
        margin = 0,
        typeface = 0,
        largeImage = 0,
        iconPin = 0,
        iconPattern = 0,
        colorInputPin = 0,
        colorPath = 0,
        colorVoice = 0,
        colorDelete = 0
    )
    // There is no else branch, so any position not listed keeps the all-zero default. txtNumber
    // and margin hold plain numbers, while every other non-zero field is a drawable, colour or
    // font resource id that callers resolve later.
    when (position) {
        // Position 0 uses one orange colour id for PIN input, path and delete, and a different one
        // for voice.
        0 -> {
            duration = DataModelTheme(
                bg = R.drawable.bg2,
                bgCircle = R.drawable.bg_voice1,
                colorBack = R.color.white,
                fontText = R.font.deep_jungle,
                colorText = R.color.white,
                colorNumber = R.color.white,
                txtNumber = 30,
                smallImage = R.drawable.ic_small1,
                margin = 25,
                typeface = 0,
                largeImage = R.drawable.large1,
                iconPin = R.drawable.icon_pin1,
                iconPattern = R.drawable.icon_pattern1,
                colorInputPin = R.color.color_F5670E,
                colorPath = R.color.color_F5670E,
                colorVoice = R.color.color_EB5005,
                colorDelete = R.color.color_F5670E,
            )
        }
        2 -> {
            duration = DataModelTheme(
                bg = R.drawable.background_voice1,
                bgCircle = R.drawable.icon_voice_wina,
                colorBack = R.color.white,
                fontText = R.font.deep_jungle,
                colorText = R.color.white,
                colorNumber = R.color.white,
                txtNumber = 40,
                smallImage = R.drawable.ic_small2,
                margin = 30,
                typeface = 0,
                largeImage = R.drawable.large2,
                iconPin = R.drawable.icon_pin2,
                iconPattern = R.drawable.icon_pattern2,
                colorInputPin = R.color.color_DF5A27,
                colorPath = R.color.color_DB7D1D,
                colorVoice = R.color.color_EB5005,
                colorDelete = R.color.color_DB7D1D,
            )
        }
        3 -> {
            duration = DataModelTheme(
                bg = R.drawable.bg3,
                bgCircle = R.drawable.bg_voice3,
                colorBack = R.color.orange,
                fontText = R.font.jost_black,
                colorText = R.color.white,
                colorNumber = R.color.white,
                txtNumber = 24,
                smallImage = R.drawable.ic_small1,
                margin = 20,
                typeface = 0,
                largeImage = R.drawable.large3,
                iconPin = R.drawable.icon_pin3,
                iconPattern = R.drawable.icon_pattern3,
                colorInputPin = R.color.color_00FFB4,
                colorPath = R.color.color_00FFB4,
                colorVoice = R.color.color_00FFB4,
                colorDelete = R.color.color_00FFB4,
            )
        }
        4 -> {
            duration = DataModelTheme(
                bg = R.drawable.bg4,
                bgCircle = R.drawable.bg_voice4,
                colorBack = R.color.white,
                fontText = R.font.deep_jungle,
                colorText = R.color.white,
                colorNumber = R.color.white,
                txtNumber = 40,
                smallImage = R.drawable.ic_small4,
                margin = 30,
                typeface = 0,
                largeImage = R.drawable.large4,
                iconPin = R.drawable.icon_pin4,
                iconPattern = R.drawable.icon_pattern4,
                colorInputPin = R.color.color_00FFB4,
                colorPath = R.color.color_E9D754,
                colorVoice = R.color.color_E9D754,
                colorDelete = R.color.color_E9D754,
            )

        }
        6 -> {
            duration = DataModelTheme(
                bg = R.drawable.bg6,
                bgCircle = R.drawable.bg_voice6,
                colorBack = R.color.white,
                fontText = R.font.deep_jungle,
                colorText = R.color.color_DF5A27,
                colorNumber = R.color.color_DF5A27,
                txtNumber = 40,
                smallImage = R.drawable.ic_small1,
                margin = 30,
                typeface = 0,
                largeImage = R.drawable.large5,
                iconPin = R.drawable.icon_pin5,
                iconPattern = R.drawable.icon_pattern5,
                colorInputPin = R.color.color_FD6D04,
                colorPath = R.color.color_DF5A27,
                colorVoice = R.color.color_FD6D04,
                colorDelete = R.color.color_DF5A27,
            )

        }
        7 -> {
            duration = DataModelTheme(
                bg = R.drawable.bg5,
                bgCircle = R.drawable.bg_voice5,
                colorBack = R.color.white,
                fontText = R.font.merry_sugar_snow,
                colorText = R.color.white,
                colorNumber = R.color.white,
                txtNumber = 35,
                smallImage = R.drawable.ic_small4,
                margin = 20,
                typeface = 0,
                largeImage = R.drawable.large6,
                iconPin = R.drawable.icon_pin6,
                iconPattern = R.drawable.icon_pattern6,
                colorInputPin = R.color.color_FD6D04,
                colorPath = R.color.color_137045,
                colorVoice = R.color.color_137045,
                colorDelete = R.color.color_137045
            )

        }
        // largeImage here names the same drawable as bgCircle.
        8 -> {
            duration = DataModelTheme(
                bg = R.drawable.bg7,
                bgCircle = R.drawable.bg_vocie7,
                colorBack = R.color.white,
                fontText = R.font.deep_jungle,
                colorText = R.color.color_815D8A,
                colorNumber = R.color.white,
                txtNumber = 40,
                smallImage = R.drawable.ic_small1,
                margin = 30,
                typeface = 0,
                largeImage = R.drawable.bg_vocie7,
                iconPin = R.drawable.icon_pin7,
                iconPattern = R.drawable.icon_pattern7,
                colorInputPin = R.color.color_815D8A,
                colorPath = R.color.color_815D8A,
                colorVoice = R.color.color_815D8A,
                colorDelete = R.color.color_815D8A
            )

        }
        // The only entry with a non-zero typeface. iconPin and iconPattern both name the same
        // drawable, and largeImage reuses the bgCircle drawable.
        9 -> {
            duration = DataModelTheme(
                bg = R.drawable.bg9,
                bgCircle = R.drawable.bg_voice9,
                colorBack = R.color.white,
                fontText = R.font.digital_7,
                colorText = R.color.white,
                colorNumber = R.color.white,
                txtNumber = 36,
                smallImage = R.drawable.ic_small1,
                margin = 30,
                typeface = R.font.deep_jungle,
                largeImage = R.drawable.bg_voice9,
                iconPin = R.drawable.icon_pin8,
                iconPattern = R.drawable.icon_pin8,
                colorInputPin = R.color.color_00BDFF,
                colorPath = R.color.color_00BDFF,
                colorVoice = R.color.color_00BDFF,
                colorDelete = R.color.color_00BDFF
            )

        }
        // The last listed position. Anything above 10 falls through to the all-zero theme.
        10 -> {
            duration = DataModelTheme(
                bg = R.drawable.bg8,
                bgCircle = R.drawable.bg_voice8,
                colorBack = R.color.white,
                fontText = R.font.deep_jungle,
                colorText = R.color.white,
                colorNumber = R.color.white,
                txtNumber = 40,
                smallImage = R.drawable.ic_small1,
                margin = 30,
                typeface = 0,
                largeImage = R.drawable.large9,
                iconPin = R.drawable.icon_pin9,
                iconPattern = R.drawable.icon_pattern9,
                colorInputPin = R.color.color_A4D498,
                colorPath = R.color.color_A4D498,
                colorVoice = R.color.color_A4D498,
                colorDelete = R.color.color_A4D498,
            )

        }
    }
    return duration
}

/**
 * Null arguments keep the existing margin on that side. For example, (v, null, 20, null, null)
 * changes only the top margin, to 20 px, since setMargins takes pixels. The method returns without
 * changes if the view's layout params are missing or are not MarginLayoutParams.
 */
fun setViewMargins(view: ViewGroup, left: Int?, top: Int?, right: Int?, bottom: Int?) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    // Reassigning layoutParams requests a new layout, so the new margins take effect.
    view.layoutParams = params
}


/**
 * Gives the pattern-lock screen its default look: a fixed lock image, a pattern icon, 16 sp title
 * text, a path colour and a pattern-dot bitmap for PatternView. It then optionally loads a user
 * image as the background.
 */
fun setupLockBackground(
    imBgLockPin: ImageView,
    tvSetPinCode: TextView,
    patternView: PatternView,
    backgroundView: ConstraintLayout,
    context: Context,
    imPattern: ImageView?
) {
    // BitmapFactory returns null for resources it cannot decode as a bitmap; the let and the null
    // check then skip setting the image.
    val originalBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_bg_lock)
    val bitmap = originalBitmap?.let {
        // Scales to a 155 dp square using the same density factor as dpToPx. At 320 dpi, that is
        // 310 × 310 px.
        Bitmap.createScaledBitmap(
            it,
            (155f * (context.resources.displayMetrics.densityDpi / 160f)).toInt(),
            (155f * (context.resources.displayMetrics.densityDpi / 160f)).toInt(),
            true
        )
    }
    if (bitmap != null) {
        imBgLockPin.setImageBitmap(bitmap)
    }
    (imPattern as ImageView).setBackgroundResource(R.drawable.ic_pattern_code)
    tvSetPinCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    // Passes a colour resource id, not a resolved ARGB value.
    patternView.setColorPath(R.color.color_2D78F4)
    // Renders the drawable to a bitmap at its intrinsic size. If the resource is missing, the
    // pattern image is left unchanged.
    val b: Bitmap? = ContextCompat.getDrawable(context, R.drawable.ic_icon_eclipse_pattern)?.toBitmap()
    if (b != null) {
        patternView.setImageRes(b)
    }
    // getExternalFilesDir can return null when shared storage is unavailable. File then treats the
    // folder name as a path relative to the process's working directory, which normally does not
    // exist, so no image loads.
    val internalPath =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val appFolderPath = File(internalPath, "Voice Lock Screen")
    if (appFolderPath.exists()) {
        val files = appFolderPath.listFiles()
        // The image is loaded only when the folder holds exactly one entry. An empty folder,
        // several entries or a failed listing leaves the current background in place.
        if (files != null && files.size == 1) {
            // Glide ties the request to the context's lifecycle, so with an Activity context the
            // load is cleared when that Activity is destroyed.
            val requestManager = Glide.with(context)
            val requestBuilder = requestManager.load(File(appFolderPath.listFiles()!![0].path))
                .centerCrop()
            requestBuilder.into(BackgroundTarget(backgroundView))

        }
    }
}

/**
 * Gives the PIN screen its default, unthemed look and resets the first size keypad items. Each
 * item gets a round background, a colour resolved to ARGB, number size 20, margin 16 and null
 * positions. This undoes positions and sizes that applyThemeStyle may have set on the same list.
 */
fun setupPinScreen(
    size: Int,
    imageFirst: ImageView,
    imageSecond: ImageView,
    searchInput: EditText,
    titleText: TextView,
    dataList: java.util.ArrayList<DataModel>,
    contentLayout: ConstraintLayout,
    context: Context
) {
    val originalBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_bg_lock)
    val bitmap = originalBitmap?.let {
        Bitmap.createScaledBitmap(
            it,
            (155f * (context.resources.displayMetrics.densityDpi / 160f)).toInt(),
            (155f * (context.resources.displayMetrics.densityDpi / 160f)).toInt(),
            true
        )
    }
    if (bitmap != null) {
        imageFirst.setImageBitmap(bitmap)
    }
    imageSecond.setBackgroundResource(R.drawable.ic_pin_lock)
    searchInput.setTextColor(ContextCompat.getColor(context, R.color.color_5655E8))
    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    // size must not exceed dataList.size, or indexing throws.
    for (i in 0 until size) {
        // Both branches assign the same drawable, so index 11 gets the same background as the
        // other keys here.
        if (i == 11) {
            dataList[11].backgroundPinButton = R.drawable.round_pin_set
        } else {
            dataList[i].backgroundPinButton = R.drawable.round_pin_set
        }
        // Unlike the theme fields, this stores a resolved ARGB colour rather than a resource id.
        dataList[i].colorNumber = ContextCompat.getColor(context, R.color.color_5655E8)
        dataList[i].sizeNumber = 20
        dataList[i].margin = 16
        dataList[i].positionX = null
        dataList[i].positionY = null
    }
    // Uses the same single-image background lookup as setupLockBackground, applied to
    // contentLayout.
    val internalPath =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val appFolderPath = File(internalPath, "Voice Lock Screen")
    if (appFolderPath.exists()) {
        val files = appFolderPath.listFiles()
        if (files != null && files.size == 1) {
            val requestManager = Glide.with(context)
            val requestBuilder = requestManager.load(File(appFolderPath.listFiles()!![0].path))
                .centerCrop()
            requestBuilder.into(BackgroundTarget(contentLayout))
        }

    }
}

/**
 * Applies a theme from getThemeStyle to the PIN screen and to the first size keypad items. Each
 * theme field is applied only when it is non-null; a null theme skips all of them but still sets
 * the title size and runs the item loop. Theme values are resource ids and are resolved here. For
 * the all-zero theme, getColor with id 0 throws Resources.NotFoundException, so only themes from
 * listed positions fit this method. size must not exceed dataModel.size, and the list needs at
 * least 12 items because index 11 is written after the loop.
 */
fun applyThemeStyle(
    contentPinCode1: ConstraintLayout,
    tvSetPinCode: TextView,
    txtPass: EditText,
    tvBackPin: ImageView,
    imLockPin: ImageView,
    imVSmall: ImageView,
    theme: DataModelTheme?,
    size: Int,
    dataModel: java.util.ArrayList<DataModel>,
    context: Context,
) {
    // A bg of 0 passed to setBackgroundResource removes the background.
    theme?.bg?.let {
        contentPinCode1.setBackgroundResource(it)

    }
    theme?.colorText?.let {
        tvSetPinCode.setTextColor(ContextCompat.getColor(context, it))

    }
    theme?.colorInputPin?.let {
        txtPass.setTextColor(ContextCompat.getColor(context, it))
    }
    theme?.fontText?.let {
        tvSetPinCode.typeface = ResourcesCompat.getFont(context, it)
    }
    // colorBack is a colour resource id, resolved to its ARGB value before tinting.
    theme?.colorBack?.let {
        tvBackPin.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, it)))
    }

    var bitmap: Bitmap? = null
    // The large image is decoded only when the theme names one. The decode can still return null,
    // which skips the image.
    if (theme?.largeImage != null) {
        bitmap = BitmapFactory.decodeResource(context.resources, theme.largeImage)
    }
    if (bitmap != null) {
        // Scales to 155 × 130 dp. For example, at 480 dpi that is 465 × 390 px.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (155f * (context.resources.displayMetrics.densityDpi / 160f)).toInt(),
            (130f * (context.resources.displayMetrics.densityDpi / 160f)).toInt(),
            true
        )
        if (scaledBitmap != null) {
            imLockPin.setImageBitmap(scaledBitmap)
        }
    }
    theme?.smallImage?.let {
        imVSmall.setBackgroundResource(it)
    }
    // The 30 sp size is set after the font, and it replaces the 16 sp that setupPinScreen or
    // setupLockBackground may have set.
    tvSetPinCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
    // The condition is true only for index 11, so just that item takes the theme's delete colour.
    // Indices 0–10, including the type-2 item at 9, get the PIN icon, the theme font, white
    // numbers and size 30. With a null theme, backgroundPinButton and typeFace become null.
    for (i in 0 until size) {
        dataModel[i].margin = 25
        if (i > 9 && i != 10) {
            dataModel[i].colorDelete =
                theme?.colorDelete?.let { ContextCompat.getColor(context, it) }
        } else {
            dataModel[i].backgroundPinButton = theme?.iconPin
            dataModel[i].typeFace = theme?.fontText
            dataModel[i].colorNumber = ContextCompat.getColor(context, R.color.white)
            dataModel[i].sizeNumber = 30
        }
        // Every item gets the same fixed position values, replacing the nulls that setupPinScreen
        // sets.
        dataModel[i].positionX = 53
        dataModel[i].positionY = 60
    }
    // Item 11 is the delete key of the keypad
    dataModel[11].backgroundPinButton = R.drawable.round_delete_56
}
}

/** Draws a loaded image as the background of [view]. */
class BackgroundTarget(val view: ConstraintLayout) : CustomTarget<Drawable>() {
    /**
     * The transition is ignored, so the drawable replaces the background at once, without
     * animation.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }

    /**
     * Glide calls this when the request is cleared, and the view must stop referencing the old
     * drawable. With no placeholder set on the requests made here, placeholder is null and the
     * background is removed.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        view.background = placeholder
    }
}
