/*
 * Walks through each lock's setup as a user would and checks what lands in preferences. Input_data
 * holds the voice phrase and last_lock, Input_data_pin_lock the PIN, password_pattern the pattern
 * and time_pin the time-lock flag. Every value is read back from the same files the screens write.
 */
package com.evretia.gartelor.applock.lockscreen

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.dialog
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.draw
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.follow
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.icon
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.next
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.prefs
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.press
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.recreate
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.speak
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.start
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.toast
import com.evretia.gartelor.applock.lockscreen.view.ChangeTimerLockActivity
import com.evretia.gartelor.applock.lockscreen.view.ConfirmPatternChangeActivity
import com.evretia.gartelor.applock.lockscreen.view.CreateGarteLorActivity
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PatternCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.RecorderActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidateCurrentTimeActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidateGarteLorChangeActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidatePinLockChangeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Setting up the voice, PIN, pattern and current-time locks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class LockSetupTest {

    @Test
    fun voicePhraseIsRecordedStoredShownAndValidated() {
        val create = start(CreateGarteLorActivity::class.java)
        // imageSecond on the create screen opens the recorder, which launches the recognizer at
        // once.
        create.binding.imageSecond.performClick()
        val recorder = follow(create, RecorderActivity::class.java)
        speak(recorder, "Open Sesame")
        val input = prefs("Input_data")
        assertEquals("Open Sesame", input.getString("input", null))
        assertTrue(input.getBoolean("setup_voice_lock", false))
        assertEquals(0, input.getInt("last_lock", -1))
        // The report dialog's title carries the phrase through the report_input format.
        val report = dialog(recorder)
        assertEquals(recorder.getString(R.string.report_input, "Open Sesame"), report.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Finishing the report dismisses the dialog, whose callback starts MainActivity.
        report.findViewById<TextView>(R.id.btnFinish).performClick()
        next(recorder, MainActivity::class.java)

        // The voice validator refuses another phrase, then accepts the stored one in any case.
        val validate = start(ValidateGarteLorChangeActivity::class.java)
        // This validator is started with no intent extras.
        speak(validate, "close sesame")
        assertEquals(validate.getString(R.string.password_incorrect), toast())
        assertFalse(validate.isFinishing)
        speak(validate, "open sesame")
        next(validate, CreateGarteLorActivity::class.java)
        assertTrue(validate.isFinishing)
    }

    @Test
    fun pinIsEnteredTwiceStoredIndexCodedAndAMismatchIsRefused() {
        val pin = start(PinCodeEstablishActivity::class.java)
        val keypad = pin.binding.recyclerList
        // Positions 0, 3, 8 and 10 are the digits 1, 4, 9 and 0.
        press(keypad, 0, 3, 8, 10)
        assertEquals(pin.getString(R.string.enter_pin_code_again), pin.binding.titleText.text.toString())
        // A different second entry is refused, and nothing is stored yet.
        press(keypad, 0, 1, 2, 3)
        assertEquals(pin.getString(R.string.wrong_pin_code), pin.binding.titleText.text.toString())
        assertFalse(prefs("Input_data_pin_lock").contains("input_pin_lock"))

        // Only the confirmation restarts: entering the first code once more completes setup, so
        // the first entry was kept.
        press(keypad, 0, 3, 8, 10)
        // Stored index-coded, with digit d kept as d - 1 and 0 kept as 9, so 1 4 9 0 is stored as
        // 0389; last_lock becomes 1.
        assertEquals("0389", prefs("Input_data_pin_lock").getString("input_pin_lock", null))
        assertTrue(prefs("Input_data_pin_lock").getBoolean("setup_pin_lock", false))
        assertEquals(1, prefs("Input_data").getInt("last_lock", -1))
        val success = dialog(pin)
        assertTrue(success.findViewById<TextView>(R.id.tvTitle).text.contains("1 4 9 0"))
        success.findViewById<TextView>(R.id.btnFinish).performClick()
        next(pin, MainActivity::class.java)
        assertTrue(pin.isFinishing)
    }

    @Test
    fun patternIsDrawnTwiceAndStoredShortOrDifferentRefused() {
        val establish = start(PatternCodeEstablishActivity::class.java)
        // Three dots are below the four-dot minimum, so the toast asks for more and the screen
        // stays open.
        draw(establish.binding.patternView, 0, 1, 2)
        assertEquals("please connect 4 points", toast())
        assertFalse(establish.isFinishing)
        // Five dots, the top row then down the right column, are accepted, and this screen hands
        // over to the confirmation.
        draw(establish.binding.patternView, 0, 1, 2, 5, 8)
        assertTrue(establish.isFinishing)
        val confirm = follow(establish, ConfirmPatternChangeActivity::class.java)
        // A different five-dot pattern, down the left column and along the bottom, is refused
        // without anything being stored.
        draw(confirm.binding.patternView, 0, 3, 6, 7, 8)
        assertEquals(confirm.getString(R.string.wrong_pattern_code), confirm.binding.titleText.text.toString())
        assertFalse(prefs("password_pattern").contains("input_pattern"))

        draw(confirm.binding.patternView, 0, 1, 2, 5, 8)
        // Stored as the dot numbers in drawing order.
        assertEquals("01258", prefs("password_pattern").getString("input_pattern", null))
        assertTrue(prefs("password_pattern").getBoolean("setup_pattern_lock", false))
        // Rotated while the success dialog shows: it keeps its title and its action.
        val rotated = recreate(confirm)
        val success = dialog(rotated)
        assertEquals(rotated.getString(R.string.pattern_lock_changed_successfully), success.findViewById<TextView>(R.id.tvTitle).text.toString())
        success.findViewById<TextView>(R.id.btnFinish).performClick()
        // last_lock only becomes 2 when the dialog's button runs, and that action survived the
        // recreation.
        assertEquals(2, prefs("Input_data").getInt("last_lock", -1))
        next(rotated, MainActivity::class.java)
        assertTrue(rotated.isFinishing)
    }

    @Test
    fun currentTimeLockTurnsOnAndOffAndValidatesTheTime() {
        val main = start(MainActivity::class.java)
        // With no lock stored, the start navigation turns the time lock on and opens its screen.
        MainActivity.navigateOnStart(main)
        assertTrue(prefs("time_pin").getBoolean("check_timer_pin", false))
        val timer = follow(main, ChangeTimerLockActivity::class.java)
        assertEquals(R.drawable.ic_selected, icon(timer.binding.imageFirst))
        // Each tap toggles check_timer_pin and the icon; turning it on also shows a toast and
        // makes last_lock 3.
        timer.binding.imageFirst.performClick()
        assertFalse(prefs("time_pin").getBoolean("check_timer_pin", true))
        assertEquals(R.drawable.ic_unselected, icon(timer.binding.imageFirst))
        timer.binding.imageFirst.performClick()
        assertTrue(prefs("time_pin").getBoolean("check_timer_pin", false))
        assertEquals(timer.getString(R.string.successfully_set_time_lock), toast())
        assertEquals(3, prefs("Input_data").getInt("last_lock", -1))

        val validate = start(ValidateCurrentTimeActivity::class.java)
        val keypad = validate.findViewById<RecyclerView>(R.id.rvPinCodeTimer)
        // Keypad positions of the digits of the current time, after waiting out a minute's end.
        while (Calendar.getInstance().get(Calendar.SECOND) >= 58) Thread.sleep(500)
        val now = SimpleDateFormat("HHmm", Locale.getDefault()).format(Calendar.getInstance().time)
        // Each '0' maps to position 0 (digit 1) and any other digit to position 10 (digit 0), so
        // every digit differs: 0937 becomes 1000.
        val wrong = now.map { if (it == '0') 0 else 10 }.toIntArray()
        press(keypad, *wrong)
        assertEquals(validate.getString(R.string.wrong_pin_code_timer), validate.findViewById<TextView>(R.id.tvSetPinCodeTimer).text.toString())
        assertFalse(validate.isFinishing)
        // Digit c is at position c - '1', and 0 is at 10: 0937 gives 10, 8, 2, 6.
        press(keypad, *now.map { if (it == '0') 10 else it - '1' }.toIntArray())
        assertTrue(validate.isFinishing)
        next(validate, ChangeTimerLockActivity::class.java)

        // Turned on again as at first with a PIN set: the PIN is asked first, and it stays the last
        // lock until it passes.
        prefs("time_pin").edit().putBoolean("check_timer_pin", false).putBoolean("is_first_set_current_time", true).commit()
        prefs("Input_data_pin_lock").edit().putString("input_pin_lock", "0389").commit()
        prefs("Input_data").edit().putInt("last_lock", 1).commit()
        val again = start(ChangeTimerLockActivity::class.java)
        // The tap only opens the PIN validator, carrying to_fragment 3 so that passing it returns
        // to the time-lock screen.
        again.binding.imageFirst.performClick()
        val pin = follow(again, ValidatePinLockChangeActivity::class.java)
        assertEquals(3, pin.intent.getIntExtra("to_fragment", -1))
        assertEquals(1, prefs("Input_data").getInt("last_lock", -1))
        // The right PIN both switches the time lock on and moves last_lock to 3.
        press(pin.binding.recyclerList, 0, 3, 8, 10)
        next(pin, ChangeTimerLockActivity::class.java)
        assertTrue(prefs("time_pin").getBoolean("check_timer_pin", false))
        assertEquals(3, prefs("Input_data").getInt("last_lock", -1))
    }
}
