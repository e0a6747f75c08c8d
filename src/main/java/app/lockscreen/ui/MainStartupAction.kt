/*
 * Runs the start step of MainActivity, with branches chosen by whether a PIN is saved under
 * input_pin_lock. With no PIN, it either shows the home interstitial or opens a setup or lock
 * screen. With a PIN, it shows NotificationDialog when show_notification is true (the default).
 * Otherwise it writes the PIN and timer flags and reloads the function list, which are the same
 * steps SettingsResetAction performs.
 */
package app.lockscreen.ui

import android.content.Intent
import android.support.v4.media.f_2
import app.ads.AdsManager
import app.dialog.NotificationDialog
import app.util.AdGate
import app.lockscreen.AdState
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity

class MainStartupAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Null prefs and a missing key both give "", which counts as no PIN saved.
        val pinSet = activity.pinPrefs?.getString("input_pin_lock", "") ?: ""
        val shouldSetup = pinSet.isEmpty()
        if (shouldSetup) {
            // More than 15000 ms since AdState.lastInterShownAt and every gate must pass. Then
            // PinCodeAdListener handles what follows the ad, and no screen is started here.
            val showAd      = System.currentTimeMillis() - AdState.lastInterShownAt > 15000
                    && e.f(activity).c()
                    && AdState.isLoadInterHome
                    && AdGate.canShow(activity)

            if (showAd) {
                // PinCodeAdListener continues the flow after the ad, so this branch starts no
                // activity itself.
                AdsManager.getInstance().l(activity, activity.getString(R.string.inter_home), PinCodeAdListener(activity))
            } else {
                // When shouldSkipSetup is false, the PIN setup screen opens. When it is true,
                // openValidateLock is called with true and 1.
                val setup = !activity.shouldSkipSetup()
                if (setup) {
                    activity.startActivity(Intent(activity, PinCodeEstablishActivity::class.java))
                } else {
                    MainActivity.openValidateLock(activity, true, 1)
                }
            }
        } else {
            val showNotify = activity.prefsSetting.getBoolean("show_notification", true)
            if (showNotify) {
                // SettingsResetAction is passed as the dialog's second callback, and it repeats
                // the three steps of the else branch below.
                NotificationDialog.Launcher.show(activity.supportFragmentManager, activity.getString(R.string.content_notification), MainAdapterRefreshCallback(activity), SettingsResetAction(activity))
            } else {
                // These lines must stay in step with SettingsResetAction.invoke, which does the
                // same writes and reload.
                activity.pinPrefs?.let { f_2.f(it, "<this>", "editMe", "setup_pin_lock", true) }
                activity.timerPrefs?.let { f_2.f(it, "<this>", "editMe", "check_timer_pin", false) }
                activity.adapterFunction.setItems(activity.buildFunctions())
            }
        }
        activity.prefsSetting.getBoolean("show_notification", true)
    }
}
