/*
 * Checks the screens reached from the main screen's settings and guide buttons. openFromMain
 * starts MainActivity, taps a button, asserts which screen was queued and returns that intent, so
 * the target can be started from it. The settings list changes length with the stored rate_me
 * flag, so the same rows sit at different positions in the two settings tests. Results are read
 * from preferences, toasts, queued intents, the web view shadow's last URL and the package manager
 * shadow's version name.
 */
package com.evretia.gartelor.applock.lockscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import app.lockscreen.ui.LanguageAdapter
import app.lockscreen.ui.TimeSettingsAdapter
import app.ui.RatingDialog
import app.ui.binding.ActivityMainBinding
import com.evretia.gartelor.applock.lockscreen.view.AboutActivity
import com.evretia.gartelor.applock.lockscreen.view.LanguageSettingsActivity
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.SettingActivity
import com.evretia.gartelor.applock.lockscreen.view.WebViewActivity
import com.evretia.gartelor.applock.lockscreen.view.guide.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Settings (with language settings, about and privacy) and the guide, from the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SettingsGuideTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()
    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId

    /**
     * The button is chosen by a lambda over the binding, so one helper serves both the settings
     * and the guide buttons.
     */
    private fun openFromMain(button: (ActivityMainBinding) -> View, screen: Class<out Activity>): Intent {
        val main = start(MainActivity::class.java)
        button(main.binding).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, intent?.component?.className)
        return intent
    }

    private fun SettingActivity.row(i: Int) =
        (binding.recyclerList.findViewHolderForAdapterPosition(i) as TimeSettingsAdapter.SettingsViewHolder).binding
    /**
     * Taps the row's content layout and consumes the next queued activity; the result is null if
     * the row started none.
     */
    private fun SettingActivity.tap(i: Int): Intent? {
        row(i).contentLayout.performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun eachSettingsRowDoesItsJob() {
        val settings = start(SettingActivity::class.java, openFromMain({ it.btnSetting }, SettingActivity::class.java))
        // Seven rows when not yet rated: security settings, the date toggle, language, share,
        // rate, about and privacy.
        assertEquals(7, settings.binding.recyclerList.adapter!!.itemCount)
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, settings.tap(0)?.action)
        // The date toggle flips current_time in current_time_device and reports the new state both
        // in a toast and in the round icon.
        settings.row(1).imageRound.performClick()
        assertTrue(prefs("current_time_device").getBoolean("current_time", false))
        assertEquals(settings.getString(R.string.show_time), ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_selected, icon(settings.row(1).imageRound))
        assertEquals(LanguageSettingsActivity::class.java.name, settings.tap(2)?.component?.className)
        // Share wraps an ACTION_SEND text intent in a chooser, and the shared text ends with this
        // app's package name.
        val share = settings.tap(3)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, send.getStringExtra(Intent.EXTRA_TEXT))
        // Rate shows RatingDialog as a fragment instead of starting an activity.
        settings.row(4).contentLayout.performClick()
        assertTrue(settings.supportFragmentManager.run { executePendingTransactions(); fragments.last() } is RatingDialog)
        // About shows ver followed by the package's version name. After the version name is
        // changed in the package manager shadow, a reopened About shows 2.1, so the value is read
        // when the screen starts.
        val about = start(AboutActivity::class.java, settings.tap(5))
        assertEquals(about.getString(R.string.ver) + " 1.0.0", about.binding.versionApp.text.toString())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.1"
        val shortVersion = start(AboutActivity::class.java, settings.tap(5))
        assertEquals(about.getString(R.string.ver) + " 2.1", shortVersion.binding.versionApp.text.toString())
        val web = start(WebViewActivity::class.java, settings.tap(6))
        assertEquals("https://apps.example/policy", shadowOf(web.binding.webSecond).lastLoadedUrl)
    }

    @Test
    fun onceRatedTheRateRowIsGoneAndTheDateToggleHidesAgain() {
        // With rate_me stored, the rate row is left out and about and privacy move up to 4 and 5.
        // With current_time already true, the toggle turns it off.
        prefs("rate_me_app").edit().putBoolean("rate_me", true).commit()
        prefs("current_time_device").edit().putBoolean("current_time", true).commit()
        val settings = start(SettingActivity::class.java)
        assertEquals(6, settings.binding.recyclerList.adapter!!.itemCount)
        assertEquals(AboutActivity::class.java.name, settings.tap(4)?.component?.className)
        assertEquals(WebViewActivity::class.java.name, settings.tap(5)?.component?.className)
        settings.row(1).imageRound.performClick()
        assertEquals(false, prefs("current_time_device").getBoolean("current_time", true))
        assertEquals(settings.getString(R.string.hidden_time), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun languageSettingsChangesTheLanguageAgainAndAppliesIt() {
        // Spanish is seeded at position 1, so the list opens with that row checked. Choosing row 2
        // and Done then stores fr at position 2.
        prefs("data_language_app").edit().putInt("position_choose", 1).putString("code_language", "es").commit()
        val screen = start(LanguageSettingsActivity::class.java)
        val rows = screen.binding.rvLanguage
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i) as LanguageAdapter.LanguageViewHolder
        assertTrue(row(1).binding.rbLanguage.isChecked)
        row(2).itemView.performClick()
        screen.binding.btnDone.performClick()
        assertEquals("fr", prefs("data_language_app").getString("code_language", null))
        assertEquals(2, prefs("data_language_app").getInt("position_choose", -1))
        // MainActivity is restarted with FLAG_ACTIVITY_CLEAR_TASK. Masking the flags checks that
        // flag alone, whatever others are set.
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(screen.isFinishing)
        // Starting from the restart intent shows the new language has become the locale.
        assertEquals("fr", start(MainActivity::class.java, restart).resources.configuration.locales[0].language)
    }

    @Test
    fun guideNextWalksThreePagesAndTheLastNextClosesIt() {
        // The guide has three pages. Next advances one page and reads back_to_home on the last
        // page, where the next tap finishes the guide.
        val guide = start(GuideActivity::class.java, openFromMain({ it.btnGuide }, GuideActivity::class.java))
        val b = guide.binding
        assertEquals(3, b.viewPager.adapter!!.itemCount)
        b.btnNext.performClick()
        assertEquals(1, b.viewPager.currentItem)
        assertEquals(guide.getString(R.string.next), b.btnNext.text)
        b.btnNext.performClick()
        assertEquals(2, b.viewPager.currentItem)
        assertEquals(guide.getString(R.string.back_to_home), b.btnNext.text)
        b.btnNext.performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun theGuideBackArrowAndBackCloseIt() {
        // Both the back arrow view and system Back finish the guide.
        val byArrow = start(GuideActivity::class.java)
        byArrow.binding.tvBackAbout.performClick()
        assertTrue(byArrow.isFinishing)
        val byBack = start(GuideActivity::class.java)
        byBack.onBackPressed()
        assertTrue(byBack.isFinishing)
    }
}
