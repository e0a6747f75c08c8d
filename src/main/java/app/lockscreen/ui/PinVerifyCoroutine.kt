/*
 * Compares the PIN typed in ValidatePinLockChangeActivity with the stored input_pin_lock value. A
 * match opens PIN setup or openLockSetup, depending on targetFragment, and then finishes the
 * activity; a miss is counted in the activity's pinLength field.
 */
package app.lockscreen.ui

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.SecurityQuestionActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidatePinLockChangeActivity
import kotlinx.coroutines.delay

class PinVerifyCoroutine(
    val activity: ValidatePinLockChangeActivity,
    val preferences: SharedPreferences?
) {

    suspend fun verify() {
        // verify must be called from a coroutine. The 100 ms delay suspends it rather than
        // blocking the thread.
        delay(100L)
        val enteredPin = activity.pinCode
        val savedPin = preferences?.getString("input_pin_lock", "")
        if (enteredPin == savedPin) {
            if (activity.targetFragment == -1) {
                activity.startActivity(Intent(activity, PinCodeEstablishActivity::class.java))
            } else {
                activity.openLockSetup()
            }
            activity.finish()
        } else {
            // pinLength is incremented before the check, so misses one and two clear the entry and
            // show the error, and the third miss opens the security question with key_lock 1 and
            // the same to_fragment.
            val attempts = ++activity.pinLength
            // After three wrong attempts fall back to the security question
            if (attempts == 3) {
                val intent = Intent(activity, SecurityQuestionActivity::class.java)
                intent.putExtra("key_lock", 1)
                intent.putExtra("to_fragment", activity.targetFragment)
                activity.startActivity(intent)
                activity.finish()
            } else {
                val binding = activity.binding
                binding.txtPassValidate.setText("")
                activity.pinCode = ""
                binding.titleText.setText(activity.getString(R.string.wrong_pin_code))
                binding.titleText.setTextColor(Color.RED)
            }
        }
    }

}
