/*
 * Handles each keypad press while a four-digit PIN is set up, keeping its state in the activity's
 * pinInput, confirmInput and isConfirming. The first four-character entry becomes confirmInput and
 * switches the handler to confirming. A matching second entry is saved in "Input_data_pin_lock",
 * clears check_timer_pin in "time_pin" and sets last lock 1. SuccessDialogFragment then shows the
 * PIN with PinEstablishDoneAction. A mismatch clears the entry and shows the red wrong-PIN title.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.SharedPreferences
import android.graphics.Color
import com.evretia.gartelor.applock.lockscreen.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.PreferenceUtils
import prefs.saveLastLock
import prefs.saveLockState
import app.lockscreen.ui.PinEstablishDoneAction

class PinInputHandler(val activity: PinCodeEstablishActivity) : Function1<Int, Unit> {
    override fun invoke(num: Int) {
        // keys 0..8 append their index, key 10 appends "9", any other key deletes the last character
        if (num in 0..8) {
            activity.pinInput = activity.pinInput + num
        } else if (num == 10) {
            activity.pinInput = activity.pinInput + "9"
        } else {
            var pin = activity.pinInput
            // Deleting from an empty entry leaves it empty.
            if (!pin.isNullOrEmpty()) {
                pin = pin.substring(0, pin.length - 1)
            }
            activity.pinInput = pin.toString()
        }

        activity.binding.searchInput.setText(activity.pinInput)
        val txtPassEstablish = activity.binding.searchInput
        // Keeps the cursor after the last character.
        txtPassEstablish.setSelection(txtPassEstablish.text.length)

        val prefs: SharedPreferences? = PreferenceUtils.getPreferences(activity, "Input_data_pin_lock")
        activity.timerPrefs = PreferenceUtils.getPreferences(activity, "time_pin")
        var spokenPin = ""
        if (activity.pinInput.length == 4) {
            if (!activity.isConfirming) {
                activity.confirmInput = activity.pinInput
                activity.binding.titleText.text = activity.getString(R.string.enter_pin_code_again)

                // The field is emptied 500 ms later so the fourth digit stays visible briefly,
                // while pinInput itself is reset at once below.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    activity.binding.searchInput.setText("")
                }

                activity.isConfirming = true
                // Because pinInput is now empty, the check below does not fire on this same press.
                activity.pinInput = ""
            }
        }

        if (activity.isConfirming && activity.pinInput.length == 4) {
            if (activity.confirmInput == activity.pinInput) {
                prefs?.saveLockState(true)
                prefs?.let {
                    val editMe = it.edit()
                    editMe.putString("input_pin_lock", activity.confirmInput)
                    editMe.commit()
                }
                activity.timerPrefs?.let {
                    val editMe = it.edit()
                    editMe.putBoolean("check_timer_pin", false)
                    editMe.commit()
                }

                PreferenceUtils.getPreferences(activity, "Input_data").saveLastLock(1)

                val successDialog = SuccessDialogFragment.SuccessDialogLauncher
                val fragmentManager = activity.supportFragmentManager
                val title = activity.getString(R.string.your_password_is)
                // stored index 0..8 is shown as digit 1..9, stored "9" is shown as 0
                for (digit in activity.confirmInput) {
                    val parsed = digit.toString().toInt()
                    val shown = if (parsed in 0..8) "${parsed + 1} " else "${parsed - 9} "
                    spokenPin += shown
                }
                // For confirmInput "0459" the loop yields "1 5 6 0 ", trailing space included,
                // appended after the title and a space.
                successDialog.show(
                    fragmentManager,
                    title + " " + spokenPin,
                    PinEstablishDoneAction(activity)
                )
            } else {
                // isConfirming stays true, so the next four digits are compared with the same
                // confirmInput.
                activity.pinInput = ""

                activity.binding.searchInput.setText("")
                activity.binding.titleText.text = activity.getString(R.string.wrong_pin_code)
                activity.binding.titleText.setTextColor(Color.parseColor("#F12727"))
            }
        }
    }
}
