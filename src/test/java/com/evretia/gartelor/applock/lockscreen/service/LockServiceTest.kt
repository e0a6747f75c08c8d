/*
 * Each test writes the preference files for one lock kind first, then calls switchOn, which opens
 * the main screen, taps its switch and builds the service from the start intent the app recorded.
 * It then calls screenOffOn, whose broadcasts make the service add its overlay window. Overlays
 * are found by searching every view the shadow window manager holds for a known id, so a test can
 * see stacked windows at once and tell when one is removed. Input goes in through the overlays'
 * own views: keypad holders are clicked, pattern dots get synthetic touches and speech results are
 * pushed through the shadow recognizer. The main looper is idled after each step, so posted work
 * has run before the asserts.
 */
package com.evretia.gartelor.applock.lockscreen.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.lockscreen.LockScreenHelper
import app.lockscreen.ui.PinCodeAdapter
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PatternView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The lock service as the app runs it: switched on from the main screen's service switch (or
 * restarted by the boot broadcast), it covers the screen with the enabled lock's overlay when the
 * screen turns off and on; the overlays are read from the window manager and driven by their views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class LockServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by switchOn; the switch-off test reads it again to tap the same switch a second
     * time, and reading it before switchOn throws UninitializedPropertyAccessException.
     */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * Tests seed these files with commit() before switchOn, so the values are written before the
     * activity or the service first reads them.
     */
    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_MULTI_PROCESS)

    /** The window the window manager holds whose tree has [id], or null. */
    private fun shown(id: Int): View? =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
            .views.firstOrNull { it.findViewById<View>(id) != null }

    /**
     * Advances the main looper's clock by ms and runs everything due by then; with the default 0
     * only already-due work runs, so work the overlays delay needs a positive value, as in the
     * time test's 200.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * findViewById gives a platform type here, so an id missing under root fails with an exception
     * rather than returning null.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Grants both permissions, opens the main screen, taps its service switch and starts the service it asks for. */
    private fun switchOn(): ServiceController<GarteLorService> {
        // Both grants are made before the activity is built, so the main screen already sees them
        // when it starts and when the switch is tapped.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.swSecurityLock).performClick()
        // The switch tap must have stored on_service as true; the boot test later relies on this
        // same flag deciding whether a restart happens.
        assertTrue(prefs("Input_data").getBoolean("on_service", false))
        // Robolectric only records a startService call, so the test pops the recorded intent and
        // builds the service from it, keeping any extras the app put in.
        val started = shadowOf(app).nextStartedService
        assertEquals(GarteLorService::class.java.name, started.component?.className)
        // create() then startCommand with flags 0 and start id 1; callers keep the controller to
        // read the service with get() or end it with destroy().
        return Robolectric.buildService(GarteLorService::class.java, started).create().startCommand(0, 1)
    }

    /**
     * Off then on is the sequence that makes the service add its overlay; the single idle
     * afterwards runs whatever the receivers posted.
     */
    private fun screenOffOn() {
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
    }

    /** Taps keys on a keypad: positions 0..8 are 1..9, position 10 is 0, "<" is delete (position 11). */
    private fun type(keypad: RecyclerView, keys: String) {
        for (d in keys) {
            // Worked mapping: '1' goes to position 0 and '9' to 8, '0' to 10 and '<' to 11, so
            // "1490" taps positions 0, 3, 8 and 10 and position 9 is never tapped.
            // findViewHolderForAdapterPosition gives null for a position with no laid-out holder,
            // and the cast below then throws, so every key must be laid out.
            val holder = keypad.findViewHolderForAdapterPosition(if (d == '<') 11 else if (d == '0') 10 else d - '1')
            if (holder is PinCodeAdapter.DeleteViewHolder) holder.bindItem.btnNumberDelete.performClick()
            else (holder as PinCodeAdapter.NumberViewHolder).bindItem.btnNumber.performClick()
            // Idling after every key lets each click's handling, including any check on a full
            // entry, finish before the next digit goes in.
            idle()
        }
    }

    /** Draws through the dots of [pattern] (indices 0..8) with one finger. */
    private fun draw(view: PatternView, pattern: String) {
        // One timestamp serves as both down time and event time for every event of the gesture.
        val t = SystemClock.uptimeMillis()
        pattern.forEachIndexed { i, c ->
            val x = view.width * ((c - '0') % 3 * 2 + 1) / 6f
            val y = view.height * ((c - '0') / 3 * 2 + 1) / 6f
            // Only the first dot gets ACTION_DOWN and every later dot an ACTION_MOVE straight to
            // its centre, with no points in between.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        // The ACTION_UP ends the gesture; the idle that follows runs what it posts before the
        // caller asserts.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
    }

    private fun setPin() {
        // The tests that use this take 1490 typed on the keypad as the right entry, and any other
        // four digits as wrong.
        prefs("Input_data_pin_lock").edit().putString("input_pin_lock", "0389").putBoolean("setup_pin_lock", true).commit()
    }

    /**
     * The list keeps the phrases in the order given; the shadow recognizer hands this bundle to
     * whichever listener the service registered.
     */
    private fun results(vararg phrases: String) =
        Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*phrases)) }

    @Test
    fun pinOverlayOpensOnlyWithTheRightPin() {
        setPin()
        switchOn()
        // Switching the service on alone adds no overlay; only the screen broadcasts do.
        assertNull(shown(R.id.rvPinCodeWindow))
        screenOffOn()
        val overlay = shown(R.id.rvPinCodeWindow)!!
        val keypad = overlay.findViewById<RecyclerView>(R.id.rvPinCodeWindow)
        type(keypad, "1234")
        assertEquals(app.getString(R.string.wrong_pin), text(overlay, R.id.tvSetPinCodeWindow))
        // A wrong full entry clears the input, so the next four digits are judged on their own.
        assertEquals("", text(overlay, R.id.txtPassWindow))
        type(keypad, "1490")
        assertNull(shown(R.id.rvPinCodeWindow))
    }

    @Test
    fun patternOverlayOpensOnlyWithTheRightPattern() {
        // The stored pattern uses the same 0..8 dot indices as draw, so drawing "01258" reproduces
        // it exactly.
        prefs("password_pattern").edit().putString("input_pattern", "01258").putBoolean("setup_pattern_lock", true).commit()
        switchOn()
        screenOffOn()
        val overlay = shown(R.id.patternViewWindow)!!
        val patternView = overlay.findViewById<PatternView>(R.id.patternViewWindow)
        draw(patternView, "0123")
        assertEquals(app.getString(R.string.wrong_pattern_code), text(overlay, R.id.tvDescriptionPatternConfirmChangeWindow))
        // A wrong pattern leaves the overlay in place, so the same view can take the next attempt.
        assertNotNull(shown(R.id.patternViewWindow))
        draw(patternView, "01258")
        assertNull(shown(R.id.patternViewWindow))
    }

    @Test
    fun voiceOverlayListensAndOpensWithThePhrase() {
        // The stored phrase is capitalised while the unlocking result below is lower case, so the
        // match ignores case; the refused "open sesame please" shows that extra words fail it.
        prefs("Input_data").edit().putString("input", "Open Sesame").putBoolean("setup_voice_lock", true).commit()
        val service = switchOn().get()
        screenOffOn()
        val overlay = shown(R.id.content3)!!
        assertTrue(service.isListening)
        // The latest recognizer is the one the service created when its overlay went up; the
        // intent check proves it was asked to listen.
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertNotNull(recognizer.lastRecognizerIntent)
        recognizer.triggerOnResults(results("open sesame please"))
        assertEquals(app.getString(R.string.sorry_password_voice), text(overlay, R.id.tvTitle))
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        assertEquals(app.getString(R.string.no_match), text(overlay, R.id.tvTitle))
        // After the error the service reports it is no longer listening, yet a later result sent
        // through the same recognizer still reaches the overlay and unlocks it.
        assertFalse(service.isListening)
        recognizer.triggerOnResults(results("open sesame"))
        assertNull(shown(R.id.content3))
    }

    @Test
    fun currentTimeOverlayOpensWithTheTimeAsHHmm() {
        prefs("time_pin").edit().putBoolean("check_timer_pin", true).commit()
        switchOn()
        screenOffOn()
        val overlay = shown(R.id.rvPinCodeTimer)!!
        val keypad = overlay.findViewById<RecyclerView>(R.id.rvPinCodeTimer)
        val hhmm = SimpleDateFormat("HHmm", Locale.getDefault())
        // A time seven minutes ahead is always wrong; at 09:58 it formats as "1005", which type
        // taps digit by digit.
        type(keypad, hhmm.format(Calendar.getInstance().apply { add(Calendar.MINUTE, 7) }.time))
        // The wrong-PIN feedback is checked only after 200 ms of looper time, so anything the
        // overlay delays within that span has run.
        idle(200)
        val title = overlay.findViewById<TextView>(R.id.tvSetPinCodeTimer)
        assertEquals(app.getString(R.string.wrong_pin), title.text.toString())
        assertEquals(Color.RED, title.currentTextColor)
        assertEquals("", text(overlay, R.id.txtPassTimer))
        // Keeps clear of a minute's turn between reading the clock and the overlay's check.
        val second = Calendar.getInstance().get(Calendar.SECOND)
        // Worked: at second 58 the sleep is 3 s, landing near second 1 of the next minute, so the
        // reading below and the overlay's own check see the same minute.
        if (second >= 58) Thread.sleep((61 - second) * 1000L)
        type(keypad, hhmm.format(Calendar.getInstance().time))
        idle(200)
        assertNull(shown(R.id.rvPinCodeTimer))
        screenOffOn()
        // After an unlock the next screen cycle shows the time overlay with its prompt back in
        // place of the wrong-PIN message.
        assertEquals(app.getString(R.string.enter_timer_pin_to_unlock), text(shown(R.id.rvPinCodeTimer)!!, R.id.tvSetPinCodeTimer))
    }

    @Test
    fun forgotPasswordOpensTheLockWithTheStoredQuestionAndAnswer() {
        setPin()
        // position_answer indexes R.array.questions, so question 0 with the answer "Rex" is the
        // stored pair.
        prefs("answer_data").edit().putString("answer", "Rex").putInt("position_answer", 0).commit()
        switchOn()
        screenOffOn()
        shown(R.id.rvPinCodeWindow)!!.findViewById<View>(R.id.tvForgetWindow).performClick()
        idle()
        // The question overlay is a separate window, found by its answer field's id while the PIN
        // overlay stays below it.
        val overlay = shown(R.id.tvAnswerWindow)!!
        val question = overlay.findViewById<TextView>(R.id.tvQuestionWindow)
        val answer = overlay.findViewById<EditText>(R.id.tvAnswerWindow)
        val questions = app.resources.getStringArray(R.array.questions)
        fun pick(position: Int) {
            question.performClick()
            idle()
            // The question list opens in a popup, reached through the latest popup window
            // Robolectric recorded.
            val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rcQuestion)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
            assertEquals(questions[position], question.text.toString())
        }
        fun submit(text: String, message: Int?) {
            answer.setText(text)
            overlay.findViewById<View>(R.id.tvSubmitWindow).performClick()
            idle()
            // A null message skips the toast check, for a submit that should succeed.
            message?.let { assertEquals(app.getString(it), ShadowToast.getTextOfLatestToast()) }
        }
        // An empty answer is refused before the question is looked at; the right answer under
        // question 1 is refused too, so question and answer must both match.
        submit("", R.string.please_enter_anwser)
        pick(1)
        submit("Rex", R.string.question_does_not_match)
        pick(0)
        submit("Tom", R.string.answer_is_incorrect)
        // A wrong answer clears the field and keeps the PIN overlay underneath.
        assertEquals("", answer.text.toString())
        assertNotNull(shown(R.id.rvPinCodeWindow))
        // Spaces around the answer, as a keyboard suggestion leaves them, don't refuse it.
        submit(" Rex ", null)
        assertNull(shown(R.id.tvAnswerWindow))
        assertNull(shown(R.id.rvPinCodeWindow))
    }

    @Test
    fun pinOverlayShowsTheAppliedTheme() {
        setPin()
        prefs("theme_data").edit().putInt("code_theme", 0).commit()
        switchOn()
        screenOffOn()
        val overlay = shown(R.id.rvPinCodeWindow)!!
        // Expected background and colours come from LockScreenHelper's style for code 0, matching
        // the code_theme stored above; the !! fail the test if that style lacks either colour.
        val theme = LockScreenHelper.getThemeStyle(0)
        // createdFromResId compares the drawable's resource id, not its pixels.
        assertEquals(theme.bg, shadowOf(overlay.findViewById<View>(R.id.contentPinWindow).background).createdFromResId)
        assertEquals(ContextCompat.getColor(app, theme.colorText!!), overlay.findViewById<TextView>(R.id.tvSetPinCodeWindow).currentTextColor)
        assertEquals(ContextCompat.getColor(app, theme.colorInputPin!!), overlay.findViewById<TextView>(R.id.txtPassWindow).currentTextColor)
    }

    @Test
    fun switchOffStopsTheServiceAndBootRestartsItOnlyWhenOn() {
        setPin()
        val service = switchOn()
        screenOffOn()
        assertNotNull(shown(R.id.rvPinCodeWindow))
        main.get().findViewById<View>(R.id.swSecurityLock).performClick()
        assertFalse(prefs("Input_data").getBoolean("on_service", true))
        // Robolectric only records the stop request, so the test destroys the service itself, and
        // the overlay must be gone after that.
        assertEquals(GarteLorService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        service.destroy()
        assertNull(shown(R.id.rvPinCodeWindow))
        // With the service destroyed, the screen broadcasts no longer bring up an overlay.
        screenOffOn()
        assertNull(shown(R.id.rvPinCodeWindow))

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        // switchOn already popped its own start intent, so a null here shows the boot broadcast
        // started nothing while on_service was false.
        assertNull(shadowOf(app).nextStartedService)
        prefs("Input_data").edit().putBoolean("on_service", true).commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        val restart = shadowOf(app).nextStartedService
        assertEquals(GarteLorService::class.java.name, restart.component?.className)
        // The restart intent carries reboot as true, which the service gets through startCommand
        // below.
        assertTrue(restart.getBooleanExtra("reboot", false))
        // After a reboot the screen is already on: the lock shows at once.
        Robolectric.buildService(GarteLorService::class.java, restart).create().startCommand(0, 1)
        idle()
        assertNotNull(shown(R.id.rvPinCodeWindow))
    }

    @Test
    fun voiceOverlayLeadsToTheOtherLocks() {
        prefs("Input_data").edit().putString("input", "open sesame").putBoolean("setup_voice_lock", true).commit()
        setPin()
        switchOn()
        screenOffOn()
        val voice = shown(R.id.content3)!!
        // With both voice and PIN set up, only the voice overlay comes up.
        assertNull(shown(R.id.rvPinCodeWindow))
        voice.findViewById<View>(R.id.tvOtherMethod).performClick()
        idle()
        // The PIN overlay's back view returns to the voice overlay under it.
        shown(R.id.rvPinCodeWindow)!!.findViewById<View>(R.id.tvBackPinWindow).performClick()
        idle()
        assertNull(shown(R.id.rvPinCodeWindow))
        assertNotNull(shown(R.id.content3))
        voice.findViewById<View>(R.id.tvOtherMethod).performClick()
        idle()
        // The delete key takes back the last digit; the right PIN takes the voice overlay away too.
        type(shown(R.id.rvPinCodeWindow)!!.findViewById(R.id.rvPinCodeWindow), "15<490")
        assertNull(shown(R.id.rvPinCodeWindow))
        assertNull(shown(R.id.content3))
        // With the current-time lock on, the other method is the time PIN.
        prefs("time_pin").edit().putBoolean("check_timer_pin", true).commit()
        // A fresh screen cycle brings the voice overlay back after the earlier unlock.
        screenOffOn()
        shown(R.id.content3)!!.findViewById<View>(R.id.tvOtherMethod).performClick()
        idle()
        assertNotNull(shown(R.id.rvPinCodeTimer))
        // The time keypad opens in place of the PIN keypad, though a PIN is still stored.
        assertNull(shown(R.id.rvPinCodeWindow))
    }
}
