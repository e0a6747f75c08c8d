/*
 * Passes setup_pin_lock true and check_timer_pin false to f_2.f for the PIN and timer prefs,
 * skipping either when null. It then reloads the activity's function list.
 */
package app.lockscreen.ui

import android.support.v4.media.f_2
import com.evretia.gartelor.applock.lockscreen.view.MainActivity

class SettingsResetAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.pinPrefs?.let { f_2.f(it, "<this>", "editMe", "setup_pin_lock", true) }
        activity.timerPrefs?.let { f_2.f(it, "<this>", "editMe", "check_timer_pin", false) }
        activity.adapterFunction.setItems(activity.buildFunctions())
        activity.prefsSetting.getBoolean("show_notification", true)
    }
}
