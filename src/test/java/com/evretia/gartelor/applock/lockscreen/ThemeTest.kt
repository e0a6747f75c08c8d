/*
 * Checks that tapping a theme in ThemeActivity opens its preview, and that applying it reaches
 * MainActivity and the PIN lock overlay. The helpers are imported from LockScreensKit. preview
 * scrolls the theme list to a row, idles, taps the row and passes the list activity to follow,
 * which yields the PreviewThemeActivity. Backgrounds are identified by the resource they were
 * created from, colours and text size are compared as values, and fonts by identity.
 */
package com.evretia.gartelor.applock.lockscreen

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.lockscreen.ui.PinLockOverlay
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.app
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.follow
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.idle
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.next
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.prefs
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.start
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.toast
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PreviewThemeActivity
import com.evretia.gartelor.applock.lockscreen.view.ThemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The theme list, its preview and applying a theme. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ThemeTest {

    /**
     * Starts a fresh theme list for each call, so preview can be used more than once in one test.
     */
    private fun preview(row: Int): PreviewThemeActivity {
        val themes = start(ThemeActivity::class.java)
        themes.binding.recyclerList.scrollToPosition(row)
        // scrollToPosition only requests a layout; idling lets it run so that the holder at row
        // exists before the click.
        idle()
        themes.binding.recyclerList.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return follow(themes, PreviewThemeActivity::class.java)
    }

    /**
     * Reads the resource id a view's background was created from, for comparison with R.drawable
     * values.
     */
    private fun resId(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun previewShowsTheThemeAndApplyStoresItForMainAndTheLockScreen() {
        // Row 6 is theme_5 (rows 1 and 5 hold ads).
        val preview = preview(6)
        val b = preview.binding
        // textSize is in pixels, so the expected 40sp is converted with the test display's
        // metrics.
        assertEquals(R.drawable.bg6, resId(b.backgroundLayout))
        assertEquals(R.drawable.bg_voice6, resId(b.imBackgroundVoice))
        assertEquals(ContextCompat.getColor(app, R.color.color_DF5A27), b.tvSpeak.currentTextColor)
        assertSame(ResourcesCompat.getFont(app, R.font.deep_jungle), b.tvSpeak.typeface)
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40f, app.resources.displayMetrics), b.tvSpeak.textSize)

        // Apply stores the row position 6 as code_theme and count_theme 0, toasts apply_theme and
        // closes the preview for MainActivity.
        b.btnApply.performClick()
        assertEquals(6, prefs("theme_data").getInt("code_theme", -1))
        assertEquals(0, prefs("theme_data").getInt("count_theme", -1))
        assertEquals(preview.getString(R.string.apply_theme), toast())
        next(preview, MainActivity::class.java)
        assertTrue(preview.isFinishing)

        // The PIN lock screen then shows the same theme, its back icon tinted white.
        val overlay = PinLockOverlay(app) {}
        // The overlay is built directly on the application context with an empty callback, and its
        // view is read after show().
        overlay.show()
        val view = overlay.overlayView!!
        assertEquals(R.drawable.bg6, resId(view.findViewById(R.id.contentPinWindow)))
        assertEquals(ContextCompat.getColor(app, R.color.white),
            view.findViewById<ImageView>(R.id.tvBackPinWindow).imageTintList!!.defaultColor)
    }

    /** Typefaces are compared by identity: ResourcesCompat hands out one instance per font. */
    @Test
    fun onlyTheThemeWithASecondFontShowsItOnTheForgotText() {
        // Row 9 uses digital_7 for the speak text and deep_jungle for the forgot text. Row 7 shows
        // merry_sugar_snow on the forgot text.
        val second = preview(9).binding
        assertSame(ResourcesCompat.getFont(app, R.font.digital_7), second.tvSpeak.typeface)
        assertSame(ResourcesCompat.getFont(app, R.font.deep_jungle), second.tvForget.typeface)
        val single = preview(7).binding
        assertSame(ResourcesCompat.getFont(app, R.font.merry_sugar_snow), single.tvForget.typeface)
    }
}
