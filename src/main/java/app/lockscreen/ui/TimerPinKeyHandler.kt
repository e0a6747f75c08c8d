/*
 * Applies one keypad press to the timer PIN of ValidateCurrentTimeActivity. It updates pinCode and
 * shows it in txtPassTimer with the cursor at the end. When the code reaches four characters, it
 * runs verifyTimePassword on the main dispatcher.
 */
package app.lockscreen.ui

import android.widget.EditText
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.ValidateCurrentTimeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimerPinKeyHandler(val activity: ValidateCurrentTimeActivity) : (Int) -> Unit {
    override fun invoke(key: Int) {
        // Keys 0..8 enter the digits 1..9, key 10 enters 0, any other key deletes the last digit
        when (key) {
            in 0..8 -> activity.pinCode += (key + 1).toString()
            10 -> activity.pinCode += "0"
            else -> {
                val current = activity.pinCode
                // Deleting from an empty PIN leaves it unchanged. Example: "123" becomes "12". Key
                // 9 and any key above 10 also take this branch.
                activity.pinCode = (if (current.isNullOrEmpty()) current else current.substring(0, current.length - 1)).toString()
            }
        }

        val cacheArray =
            activity.binding.rootLayout.findViewById<EditText>(R.id.txtPassTimer)
        cacheArray?.setText(activity.pinCode)
        activity.binding.rootLayout.findViewById<EditText>(R.id.txtPassTimer)
            ?.let { it.setSelection(it.text.length) }
        // The check is for exactly 4 characters, so a fifth digit would not start verification
        // again.
        if (activity.pinCode.length == 4) {
            CoroutineScope(Dispatchers.Main).launch { verifyTimePassword(activity) }
        }
    }
}
