/*
 * Routes clicks from three settings screens by mode. Mode 0 toggles the timer lock on
 * ChangeTimerLockActivity, 1 closes LanguageSettingsActivity, and any other value requests
 * microphone access for PermissionActivity. Turning the timer on either opens the validation
 * screen for the lock kind recorded in last_lock, or writes the timer flags directly and refreshes
 * the switch. The check_timer_pin and is_first_set_current_time keys in timerPrefs hold the timer
 * state, and last_lock in inputPrefs records which lock kind is active.
 */
package app.lockscreen.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.lockscreen.base.BaseSettingsActivity
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.ChangeTimerLockActivity
import com.evretia.gartelor.applock.lockscreen.view.LanguageSettingsActivity
import com.evretia.gartelor.applock.lockscreen.view.PermissionActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidateCurrentTimeActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidatePatternLockChangeActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidatePinLockChangeActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidateGarteLorChangeActivity

class SettingsClickListener(
    val owner: BaseSettingsActivity<*>,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the owner is a different settings screen.
                val activity = owner as ChangeTimerLockActivity
                // True only when timerPrefs exists and check_timer_pin is false, so this click
                // turns the timer on. A null timerPrefs gives null, which is not false, so the
                // click falls to the turn-off branch below.
                val isEnabled = activity.timerPrefs?.getBoolean("check_timer_pin", false) == false
                if (isEnabled) {
                    // is_first_set_current_time defaults to true, so the first enable takes this
                    // path; a null timerPrefs makes this false.
                    val isFirstSet = activity.timerPrefs?.getBoolean("is_first_set_current_time", true) == true
                    if (isFirstSet) {
                        // When shouldSkipSetup returns true, only a validation screen is opened,
                        // and the timer flags stay unchanged in this branch.
                        if (activity.shouldSkipSetup()) {
                            // Verify the current lock before the timer lock is set
                            activity.inputPrefs?.let { input ->
                                when (input.getInt("last_lock", -1)) {
                                    // last_lock values 0, 1 and 2 each open the matching
                                    // validation screen, and every branch passes the same
                                    // to_fragment value of 3. If inputPrefs is null, nothing is
                                    // opened.
                                    0 -> {
                                        val intent = Intent(activity, ValidateGarteLorChangeActivity::class.java)
                                        intent.putExtra("to_fragment", 3)
                                        activity.startActivity(intent)
                                    }
                                    1 -> {
                                        val intent = Intent(activity, ValidatePinLockChangeActivity::class.java)
                                        intent.putExtra("to_fragment", 3)
                                        activity.startActivity(intent)
                                    }
                                    2 -> {
                                        val intent = Intent(activity, ValidatePatternLockChangeActivity::class.java)
                                        intent.putExtra("to_fragment", 3)
                                        activity.startActivity(intent)
                                    }
                                    else -> {
                                        // Any other last_lock value, including the -1 default and
                                        // the timer's 3, goes to the time check.
                                        val intent = Intent(activity, ValidateCurrentTimeActivity::class.java)
                                        intent.putExtra("to_fragment", 3)
                                        activity.startActivity(intent)
                                    }
                                }
                            }
                        } else {
                            // First enable with no validation step: the timer is switched on
                            // directly. Each flag is committed separately and synchronously, in
                            // the order written here.
                            activity.timerPrefs?.let { timer ->
                                timer.edit().apply {
                                    putBoolean("check_timer_pin", true)
                                    commit()
                                }
                            }
                            activity.timerPrefs?.let { timer ->
                                timer.edit().apply {
                                    // Cleared so that later enables take the shorter branch below,
                                    // which skips this first-time path.
                                    putBoolean("is_first_set_current_time", false)
                                    commit()
                                }
                            }
                            activity.pinPrefs?.let { pin ->
                                pin.edit().apply {
                                    // Whenever the timer is turned on directly, setup_pin_lock in
                                    // pinPrefs is set to false.
                                    putBoolean("setup_pin_lock", false)
                                    commit()
                                }
                            }
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.successfully_set_time_lock),
                                Toast.LENGTH_SHORT
                            ).show()
                            activity.updateTimerSwitch()
                        }
                    } else {
                        // Later enables never open a validation screen; they write only
                        // check_timer_pin and setup_pin_lock, then show the same success message.
                        activity.timerPrefs?.let { timer ->
                            timer.edit().apply {
                                putBoolean("check_timer_pin", true)
                                commit()
                            }
                        }
                        activity.pinPrefs?.let { pin ->
                            pin.edit().apply {
                                putBoolean("setup_pin_lock", false)
                                commit()
                            }
                        }
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.successfully_set_time_lock),
                            Toast.LENGTH_SHORT
                        ).show()
                        activity.updateTimerSwitch()
                    }
                    // last_lock becomes 3 once the timer lock is on. The path that only launched a
                    // validation screen keeps the current lock; openLockSetup writes 3 after it.
                    if (activity.timerPrefs?.getBoolean("check_timer_pin", false) == true) activity.inputPrefs?.let { input ->
                        input.edit().apply {
                            putInt("last_lock", 3)
                            commit()
                        }
                    }
                } else {
                    // Turning the timer off clears only check_timer_pin. last_lock stays at 3, and
                    // the other flags keep their values. With a null timerPrefs, nothing is
                    // written, but the cancel message and the switch refresh still run.
                    activity.timerPrefs?.let { timer ->
                        timer.edit().apply {
                            putBoolean("check_timer_pin", false)
                            commit()
                        }
                    }
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.you_clicked_on_cancel),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.updateTimerSwitch()
                }
            }
            1 -> {
                val activity = owner as LanguageSettingsActivity
                activity.finish()
            }
            else -> {
                val activity = owner as PermissionActivity
                // Check for the permission and request it if not granted
                if ((ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED)) {
                    // The grant result is delivered to the activity's permissionLauncher callback,
                    // not to this listener.
                    activity.permissionLauncher.launch("android.permission.RECORD_AUDIO")
                } else {
                    // Already granted: the microphone icon (imageSecond) shows it as selected.
                    activity.binding.imageSecond.setImageResource(R.drawable.ic_selected)
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.granted_permission),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
