/*
 * Covers the validators a lock change passes through, three wrong tries leading to the security
 * question, and the change-lock list. The tests fix a mapping: to_fragment 0 leads on to the voice
 * setup, 1 to the PIN setup, 2 to the pattern setup and 3 to the time-lock screen. key_lock names
 * the lock being validated, using the same numbers as last_lock.
 */
package com.evretia.gartelor.applock.lockscreen

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.draw
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.follow
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.idle
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.next
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.prefs
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.press
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.speak
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.start
import com.evretia.gartelor.applock.lockscreen.LockScreensKit.toast
import com.evretia.gartelor.applock.lockscreen.view.ChangeLockActivity
import com.evretia.gartelor.applock.lockscreen.view.ChangeTimerLockActivity
import com.evretia.gartelor.applock.lockscreen.view.CreateGarteLorActivity
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PatternCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.SecurityQuestionActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidateCurrentTimeActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidateGarteLorChangeActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidatePatternLockChangeActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidatePinLockChangeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Validating a lock before a change, the security-question recovery, change lock. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class LockValidationTest {

    private fun storeLocks(lastLock: Int, voice: String = "", pin: String = "", pattern: String = "") {
        // Every lock not given is stored as an empty string, which the change-lock list treats as
        // not set.
        prefs("Input_data").edit().putString("input", voice).putInt("last_lock", lastLock).commit()
        prefs("Input_data_pin_lock").edit().putString("input_pin_lock", pin).commit()
        prefs("password_pattern").edit().putString("input_pattern", pattern).commit()
    }

    /** Opens the validator of last_lock as the main screen does, for the set-up [toFragment] names. */
    private fun <T : Activity> openValidator(type: Class<T>, toFragment: Int): T {
        val main = start(MainActivity::class.java)
        // The main screen picks the validator type from last_lock and passes toFragment on.
        MainActivity.openValidateLock(main, false, toFragment)
        // The extra must reach the validator unchanged.
        return follow(main, type).also { assertEquals(toFragment, it.intent.getIntExtra("to_fragment", -1)) }
    }

    /** The third wrong try hands over to the security question, naming the lock to reset. */
    private fun assertQuestionAfterThirdWrong(validator: Activity, keyLock: Int, toFragment: Int) {
        val question = next(validator, SecurityQuestionActivity::class.java)
        assertEquals(keyLock, question.getIntExtra("key_lock", -1))
        // The default -9 differs from every expected value, so a missing extra always fails.
        assertEquals(toFragment, question.getIntExtra("to_fragment", -9))
        assertTrue(validator.isFinishing)
    }

    @Test
    fun pinValidatorGoesOnToTheNamedSetUpRefusesWrongAndAsksTheQuestionOnTheThird() {
        storeLocks(1, pin = "0389")
        val right = openValidator(ValidatePinLockChangeActivity::class.java, 2)
        // The right PIN, keys for 1 4 9 0, goes on to the pattern setup named by to_fragment 2.
        press(right.binding.recyclerList, 0, 3, 8, 10)
        next(right, PatternCodeEstablishActivity::class.java)

        val wrong = openValidator(ValidatePinLockChangeActivity::class.java, 2)
        // Two wrong tries only show the error and keep the screen open.
        repeat(2) {
            press(wrong.binding.recyclerList, 0, 1, 2, 3)
            assertEquals(wrong.getString(R.string.wrong_pin_code), wrong.binding.titleText.text.toString())
            assertFalse(wrong.isFinishing)
        }
        // The third wrong try sends the question screen key_lock 1 and to_fragment 2.
        press(wrong.binding.recyclerList, 0, 1, 2, 3)
        assertQuestionAfterThirdWrong(wrong, 1, 2)
    }

    @Test
    fun patternValidatorGoesOnToTheNamedSetUpRefusesWrongAndAsksTheQuestionOnTheThird() {
        storeLocks(2, pattern = "01258")
        val right = openValidator(ValidatePatternLockChangeActivity::class.java, 1)
        // Drawn in the stored order, the pattern leads on to the PIN setup.
        draw(right.binding.patternViewValidate, 0, 1, 2, 5, 8)
        next(right, PinCodeEstablishActivity::class.java)

        val wrong = openValidator(ValidatePatternLockChangeActivity::class.java, 1)
        repeat(2) {
            // A four-dot pattern meets the minimum, so it counts as a wrong try rather than a
            // too-short one.
            draw(wrong.binding.patternViewValidate, 0, 3, 6, 7)
            assertEquals(wrong.getString(R.string.wrong_pattern_code), wrong.binding.tvDescriptionPatternValidate.text.toString())
        }
        draw(wrong.binding.patternViewValidate, 0, 3, 6, 7)
        assertQuestionAfterThirdWrong(wrong, 2, 1)
    }

    @Test
    fun voiceValidatorBeforeTheTimeLockGoesOnToItRefusesWrongAndAsksTheQuestionOnTheThird() {
        storeLocks(0, voice = "open sesame")
        val main = start(MainActivity::class.java)
        // With voice as last_lock, the start navigation opens the voice validator and leaves
        // last_lock at 0 until it passes.
        MainActivity.navigateOnStart(main)
        val right = follow(main, ValidateGarteLorChangeActivity::class.java)
        assertEquals(0, prefs("Input_data").getInt("last_lock", -1))
        // The case differs from the stored phrase and is still accepted; the time lock is then
        // turned on and last_lock becomes 3.
        speak(right, "Open Sesame")
        next(right, ChangeTimerLockActivity::class.java)
        assertTrue(prefs("time_pin").getBoolean("check_timer_pin", false))
        assertEquals(3, prefs("Input_data").getInt("last_lock", -1))

        // Backing out of the recognizer leaves the screen waiting; the mic asks again.
        val wrong = start(ValidateGarteLorChangeActivity::class.java, right.intent)
        // The cancelled answer is not counted as a try: two wrong phrases after it only show a
        // toast, and the third reaches the question.
        speak(wrong, "", Activity.RESULT_CANCELED)
        assertNull(shadowOf(wrong).nextStartedActivityForResult)
        assertFalse(wrong.isFinishing)
        // Tapping the microphone launches a fresh request for the next speak to answer.
        wrong.binding.imageSecond.performClick()
        repeat(2) {
            speak(wrong, "close sesame")
            assertEquals(wrong.getString(R.string.password_incorrect), toast())
        }
        speak(wrong, "close sesame")
        // Voice gives key_lock 0, and to_fragment 3 passes through.
        assertQuestionAfterThirdWrong(wrong, 0, 3)
    }

    @Test
    fun timeValidatorGoesOnToTheNamedSetUpRefusesWrongAndAsksTheQuestionOnTheThird() {
        storeLocks(3)
        val right = openValidator(ValidateCurrentTimeActivity::class.java, 0)
        val keypad = right.findViewById<RecyclerView>(R.id.rvPinCodeTimer)
        // Waits out a minute's last two seconds, so the time read below still holds when the keys
        // are checked.
        while (Calendar.getInstance().get(Calendar.SECOND) >= 58) Thread.sleep(500)
        val now = SimpleDateFormat("HHmm", Locale.getDefault()).format(Calendar.getInstance().time)
        // Digit c is pressed at position c - '1' and 0 at 10: 1405 gives 0, 3, 10, 4.
        press(keypad, *now.map { if (it == '0') 10 else it - '1' }.toIntArray())
        next(right, CreateGarteLorActivity::class.java)

        val wrong = openValidator(ValidateCurrentTimeActivity::class.java, 0)
        // Each '0' becomes digit 1 and every other digit becomes 0, so each pressed digit differs
        // from the time read earlier.
        val wrongKeys = now.map { if (it == '0') 0 else 10 }.toIntArray()
        // Three wrong entries in a row are enough; no error text is checked between them.
        repeat(3) { press(wrong.findViewById(R.id.rvPinCodeTimer), *wrongKeys) }
        val question = next(wrong, SecurityQuestionActivity::class.java)
        assertEquals(0, question.getIntExtra("to_fragment", -1))
    }

    @Test
    fun changeLockListsTheSetLocksAndOpensTheTappedOnesValidator() {
        storeLocks(1, pin = "0389", pattern = "01258")
        val main = start(MainActivity::class.java)
        // The change-lock button opens the list of locks.
        main.binding.btnChangeLock.performClick()
        val change = follow(main, ChangeLockActivity::class.java)
        val rows = change.binding.recyclerList
        // Only PIN and pattern are listed, because the voice phrase was stored empty.
        assertEquals(2, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A validator opened from this list gets no to_fragment or -1; this check cannot tell the
        // two apart.
        assertEquals(-1, next(change, ValidatePinLockChangeActivity::class.java).getIntExtra("to_fragment", -1))
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        next(change, ValidatePatternLockChangeActivity::class.java)
    }

    @Test
    fun rightQuestionAndAnswerResetTheForgottenPatternAndOpenItsSetUp() {
        storeLocks(2, pin = "0389", pattern = "01258")
        // The stored answer is rex, for the question at popup row 2.
        prefs("answer_data").edit().putString("answer", "rex").putInt("position_answer", 2).commit()
        val validator = start(ValidatePatternLockChangeActivity::class.java)
        // Three wrong patterns lead straight to the question screen.
        repeat(3) { draw(validator.binding.patternViewValidate, 0, 3, 6, 7) }
        val question = follow(validator, SecurityQuestionActivity::class.java)

        fun answer(row: Int, text: String) {
            // subtitleText opens the question popup; the row is picked from its list, the answer
            // is typed, and titleText submits it.
            question.binding.subtitleText.performClick()
            idle()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            popup.contentView.findViewById<RecyclerView>(R.id.rcQuestion).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            question.binding.searchInput.setText(text)
            question.binding.titleText.performClick()
            idle()
        }
        answer(2, "max")
        // The right question with a wrong answer is refused as an incorrect answer.
        assertEquals(question.getString(R.string.answer_is_incorrect), toast())
        answer(1, "rex")
        // A wrong question is refused even with the right answer, and the pattern is left
        // untouched.
        assertEquals(question.getString(R.string.question_does_not_match), toast())
        assertEquals("01258", prefs("password_pattern").getString("input_pattern", null))

        answer(2, "rex")
        // With both right, the pattern is cleared and marked unset, last_lock becomes 1 (the PIN),
        // and the pattern setup opens.
        assertEquals("", prefs("password_pattern").getString("input_pattern", null))
        assertFalse(prefs("password_pattern").getBoolean("setup_pattern_lock", true))
        assertEquals(1, prefs("Input_data").getInt("last_lock", -1))
        next(question, PatternCodeEstablishActivity::class.java)
        assertTrue(question.isFinishing)
    }
}
