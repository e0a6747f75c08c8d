package app.lockscreen.ui

import com.evretia.gartelor.applock.lockscreen.view.MainActivity

/**
 * Runs against the main screen. commit() writes each preference synchronously, so the flags are
 * stored before the list is rebuilt.
 */
class MainInitAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Mark the pin lock as set up and switch off the pin timer
        activity.pinPrefs?.edit()?.putBoolean("setup_pin_lock", true)?.commit()
        activity.timerPrefs?.edit()?.putBoolean("check_timer_pin", false)?.commit()

        // Refresh adapter and notification flag
        activity.adapterFunction.setItems(activity.buildFunctions())
        activity.prefsSetting.edit().putBoolean("show_notification", false).commit()
    }
}
