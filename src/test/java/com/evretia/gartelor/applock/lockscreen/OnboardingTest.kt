/*
 * Walks the first-run screens one at a time under Robolectric: language choice, the four-page
 * intro, the permission screen and the security question. Tests seed the preference values that
 * decide where the intro leads (first_permission in on_boarding, answer in answer_data) before
 * starting a screen. They then read back what the screen stored and which activity it queued next.
 * Grants are simulated with the application shadow and ShadowSettings. Results are delivered by
 * hand through onRequestPermissionsResult or receiveResult, because no system dialog or settings
 * screen ever answers in the test.
 */
package com.evretia.gartelor.applock.lockscreen

import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OnboardingBinding
import com.evretia.gartelor.applock.lockscreen.view.LanguageActivity
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PermissionActivity
import com.evretia.gartelor.applock.lockscreen.view.SecurityQuestionActivity
import com.evretia.gartelor.applock.lockscreen.view.TutorialActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** Language, intro, permissions, security question (first run). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class OnboardingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * Passing an intent lets a screen be started from the exact intent the previous screen queued,
     * extras included. A null intent gives a plain launch.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()
    /**
     * Returns only the class name of the next queued activity, or null if none was queued, and
     * consumes that entry.
     */
    private fun nextScreen(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className
    /**
     * The !! fails at once if row i has not been laid out yet.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId

    @Test
    fun pickingSpanishStoresItAndTheIntroOpensInSpanish() {
        // Five languages are listed, and Done stays disabled at half opacity until a row is
        // picked. Row 1 is then stored as code es with position_choose 1.
        val language = start(LanguageActivity::class.java)
        val b = language.binding
        assertEquals(5, b.rvLanguage.adapter!!.itemCount)
        assertFalse(b.check.isEnabled)
        assertEquals(0.5f, b.check.alpha)
        b.rvLanguage.row(1).performClick()
        assertTrue(b.check.isEnabled)
        b.check.performClick()
        assertEquals("es", prefs("data_language_app").getString("code_language", null))
        assertEquals(1, prefs("data_language_app").getInt("position_choose", -1))
        val intro = shadowOf(language).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, intro.component?.className)
        assertTrue(language.isFinishing)
        // Starting the intro from the queued intent shows that the stored choice has become the
        // new activity's locale.
        assertEquals("es", start(TutorialActivity::class.java, intro).resources.configuration.locales[0].language)
    }

    /**
     * Three Next taps reach page 3 of 4 without leaving; the fourth finishes the intro. Which
     * screen that last tap queues depends on the preferences seeded beforehand, so callers check
     * it.
     */
    private fun walkIntro(): TutorialActivity {
        val tutorial = start(TutorialActivity::class.java)
        val b = tutorial.binding as OnboardingBinding
        assertEquals(4, b.viewPager.adapter!!.itemCount)
        repeat(3) { b.nextButton.performClick() }
        assertEquals(3, b.viewPager.currentItem)
        assertNull(shadowOf(tutorial).nextStartedActivity)
        b.nextButton.performClick()
        assertTrue(tutorial.isFinishing)
        return tutorial
    }

    @Test
    fun introNextWalksFourPagesThenOpensThePermissionScreen() {
        assertEquals(PermissionActivity::class.java.name, nextScreen(walkIntro()))
    }

    @Test
    fun afterThePermissionStepTheIntroOpensTheQuestionUntilAnAnswerIsStored() {
        // With first_permission set, the intro skips the permission screen and opens the question.
        // Once an answer is stored as well, a fresh walk goes straight to MainActivity.
        prefs("on_boarding").edit().putBoolean("first_permission", true).commit()
        assertEquals(SecurityQuestionActivity::class.java.name, nextScreen(walkIntro()))
        prefs("answer_data").edit().putString("answer", "blue").commit()
        assertEquals(MainActivity::class.java.name, nextScreen(walkIntro()))
    }

    @Test
    fun permissionIconsAndButtonFollowTheGrantsAndContinueGoesOn() {
        // With nothing granted, both icons are unselected and the button reads skip.
        val screen = start(PermissionActivity::class.java)
        val b = screen.binding
        assertEquals(screen.getString(R.string.skip), b.titleText.text)
        assertEquals(R.drawable.ic_unselected, icon(b.imageFirst))
        assertEquals(R.drawable.ic_unselected, icon(b.imageSecond))

        // imageSecond asks for the microphone. The grant is recorded on the shadow before the
        // result is delivered, so any later permission check agrees with the result.
        b.imageSecond.performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(arrayOf(RECORD_AUDIO), request.requestedPermissions)
        shadowOf(app).grantPermissions(RECORD_AUDIO)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(R.drawable.ic_selected, icon(b.imageSecond))
        // After the microphone grant, TYPE_PERMISSION reads 2 and the button switches from skip to
        // continue.
        assertEquals(2, prefs("on_boarding").getInt("TYPE_PERMISSION", 0))
        assertEquals(screen.getString(R.string.txt_continue), b.titleText.text)
        // Tapping an icon whose permission is already held only shows a toast; the overlay icon is
        // still unselected.
        b.imageSecond.performClick()
        assertEquals(screen.getString(R.string.granted_permission), ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_unselected, icon(b.imageFirst))

        b.imageFirst.performClick()
        // The overlay settings screen is started with request code 1003. The icon follows the real
        // grant even though the result is RESULT_CANCELED.
        val overlay = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
        assertEquals("package:" + app.packageName, overlay.intent.dataString)
        assertEquals(1003, overlay.requestCode)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(screen).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null)
        assertEquals(R.drawable.ic_selected, icon(b.imageFirst))

        // Continue stores first_permission, opens the question screen because no answer is stored,
        // and finishes.
        b.titleText.performClick()
        assertTrue(prefs("on_boarding").getBoolean("first_permission", false))
        assertEquals(SecurityQuestionActivity::class.java.name, nextScreen(screen))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun deniedMicrophoneKeepsSkipAndLeadsToTheAppSettingsAndContinueWithAnAnswerOpensMain() {
        // An answer is stored first, so that leaving this screen leads to MainActivity.
        prefs("answer_data").edit().putString("answer", "blue").commit()
        val screen = start(PermissionActivity::class.java)
        screen.binding.imageSecond.performClick()
        val request = shadowOf(screen).lastRequestedPermission
        // A denial leaves the icon unselected and the button on skip, and shows an AlertDialog.
        // Its positive button opens this app's details settings with request code 1002.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(R.drawable.ic_unselected, icon(screen.binding.imageSecond))
        assertEquals(screen.getString(R.string.skip), screen.binding.titleText.text)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's button click is dispatched through the main looper, so idling is needed
        // before the started activity can be read.
        ShadowLooper.idleMainLooper()
        val settings = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals(1002, settings.requestCode)
        // The button still reads skip, and with an answer stored it goes to MainActivity.
        screen.binding.titleText.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(screen))
    }

    /**
     * Opens the question list from the subtitle as a popup window and taps the given row. The
     * subtitle must then show the same entry of screen.questions.
     */
    private fun pickQuestion(screen: SecurityQuestionActivity, row: Int) {
        screen.binding.subtitleText.performClick()
        // Runs posted work from the tap so the popup exists before latestPopupWindow is read.
        ShadowLooper.idleMainLooper()
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<RecyclerView>(R.id.rcQuestion).row(row).performClick()
        assertEquals(screen.questions[row], screen.binding.subtitleText.text)
    }

    @Test
    fun aQuestionAndItsAnswerAreStoredThenTheMainScreenOpens() {
        // Question 2 with the answer blue is stored as answer and position_answer 2 in
        // answer_data.
        val screen = start(SecurityQuestionActivity::class.java)
        pickQuestion(screen, 2)
        screen.binding.searchInput.setText("blue")
        screen.binding.titleText.performClick()
        assertEquals("blue", prefs("answer_data").getString("answer", null))
        assertEquals(2, prefs("answer_data").getInt("position_answer", -1))
        assertEquals(MainActivity::class.java.name, nextScreen(screen))
    }

    @Test
    fun anAnswerWithoutAQuestionOrShorterThanThreeIsRefused() {
        // Without a question, the toast asks for one. With question 0 picked, a two-character
        // answer is refused as too short. Neither attempt stores an answer or opens a screen.
        val screen = start(SecurityQuestionActivity::class.java)
        screen.binding.searchInput.setText("blue")
        screen.binding.titleText.performClick()
        assertEquals(screen.getString(R.string.please_select_question), ShadowToast.getTextOfLatestToast())
        pickQuestion(screen, 0)
        screen.binding.searchInput.setText("ab")
        screen.binding.titleText.performClick()
        assertEquals(screen.getString(R.string.answer_small), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs("answer_data").contains("answer"))
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
