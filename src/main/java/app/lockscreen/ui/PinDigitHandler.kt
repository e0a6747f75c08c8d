/*
 * Turns each keypad code into an edit of the validate screen's pinCode and copies the result into
 * its text field with the cursor at the end. Once the code is exactly four characters long, it
 * starts PinVerifyCoroutine on the main dispatcher. It keeps no state of its own, since pinCode
 * lives on the activity.
 */
package app.lockscreen.ui

import android.content.Context
import com.evretia.gartelor.applock.lockscreen.view.ValidatePinLockChangeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PinDigitHandler(private val activity: ValidatePinLockChangeActivity) : Function1<Int, Unit> {

    override fun invoke(digit: Int) {
        when {
            // Codes 0 to 8 append themselves and 10 appends "9". Every other code, 9 included,
            // deletes one character, and does nothing on an empty code. Example: "12" followed by
            // 10 gives "129".
            digit in 0..8 -> {
                activity.pinCode = activity.pinCode + digit
            }
            digit == 10 -> {
                activity.pinCode = activity.pinCode + "9"
            }
            else -> {
                val current = activity.pinCode
                activity.pinCode =
                    if (current.isEmpty()) current else current.substring(0, current.length - 1)
            }
        }

        activity.binding.txtPassValidate.setText(activity.pinCode)
        activity.binding.txtPassValidate.setSelection(
            activity.binding.txtPassValidate.text.length
        )

        val prefs = activity.getSharedPreferences(
            "Input_data_pin_lock",
            Context.MODE_MULTI_PROCESS
        )

        // The check is for exactly four, not at least four. A fifth digit makes five, and nothing
        // is verified until a delete brings the length back to four.
        if (activity.pinCode.length == 4) {
            CoroutineScope(Dispatchers.Main).launch { PinVerifyCoroutine(activity, prefs).verify() }
        }
    }
}
