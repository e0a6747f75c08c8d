/*
 * Handles a lock-type switch in MainActivity: the Boolean gives the new switch state and the Int
 * picks the lock, with 0 keyed by setup_voice_lock, 1 by PIN, 2 by pattern, 3 by check_timer_pin
 * and any other value leading to ThemeActivity. Turning a lock on when it has no saved secret
 * either calls AdManager.get().l with inter_home and a callback for that lock, when the shared
 * gate passes, or goes straight to the lock's setup activity or to openValidateLock. Turning a
 * lock off passes false under that lock's setup key to f_2.f. After the chosen branch, the voice
 * service is stopped if no lock is enabled, and btnChangeLock is shown only when credentials are
 * stored.
 */
package app.lockscreen.ui

import android.content.Intent
import android.support.v4.media.f_2
import android.view.View
import app.ads.AdManager
import app.dialog.NotificationDialog
import app.lockscreen.LockStatus
import app.prefs.PrefsHelper
import app.lockscreen.AdState
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.CreateGarteLorActivity
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PatternCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity
import com.evretia.gartelor.applock.lockscreen.view.ThemeActivity

class LockTypeSwitch(private val activity: MainActivity) : (Boolean, Int) -> Unit {
    /**
     * Each call takes exactly one branch of the when, and the service check and button visibility
     * at the end run after every branch.
     */
    override fun invoke(_imbPlanVer: Boolean, _hideAddIcon: Int) {
        when (_hideAddIcon) {
            0 -> {
                // inputPrefs may be null; the saved input then reads as null and counts as empty,
                // and the f_2.f calls below are skipped.
                val voicePrefs = activity.inputPrefs
                if (_imbPlanVer) {
                    val ser = voicePrefs?.getString("input", "")
                    // An empty or missing input means nothing has been recorded yet, so turning
                    // the switch on leads to setup instead of just setting setup_voice_lock.
                    if (ser.isNullOrEmpty()) {
                        // The four conditions short-circuit left to right, so LockStatus.isReady
                        // runs only if the 15000 ms (15 s) gap since AdState.lastInterShownAt and
                        // both flags pass. The same gate repeats in every branch below.
                        when {
                            (System.currentTimeMillis() - AdState.lastInterShownAt) > 15000L &&
                                    com.nlbn.ads.util.e.f(activity).c() &&
                                    AdState.isLoadInterHome &&
                                    LockStatus.isReady(activity)
                            -> {
                                // No activity is started on this path; what comes next depends on
                                // MainCreateGarteLorAdListener.
                                AdManager.get()
                                    .l(activity, activity.getString(R.string.inter_home),
                                        MainCreateGarteLorAdListener(activity)
                                    )
                            }
                            else -> {
                                // The PIN and pattern branches repeat this fallback and differ
                                // only in the target activity and the openValidateLock arguments:
                                // false and 0 here, true and 1 for PIN, false and 2 for pattern.
                                if (!activity.shouldSkipSetup()) {
                                    Intent(
                                        activity,
                                        CreateGarteLorActivity::class.java
                                    ).also { intent -> activity.startActivity(intent) }
                                }
                                else {
                                    MainActivity.openValidateLock(activity,false,0)
                                }
                            }
                        }
                    } else{
                        voicePrefs?.let { f_2.f(it, "<this>", "editMe", "setup_voice_lock", true) }
                    }
                } else {
                    // Turning off touches only setup_voice_lock and leaves the saved input in
                    // place, so a later turn-on goes to the branch above instead of setup.
                    voicePrefs?.let { f_2.f(it, "<this>", "editMe", "setup_voice_lock", false) }
                }
            }
            1 -> {
                if (_imbPlanVer){
                    val pinLockOpen = activity.prefsSetting
                    // show_notification reads true when it is missing, so the first time PIN is
                    // turned on, false is passed under that key to f_2.f and then the notification
                    // dialog is shown instead of the PIN flow.
                    val checkAgree = pinLockOpen.getBoolean("show_notification",true)
                    if (checkAgree){
                        val prefDelete = activity.prefsSetting
                        f_2.f(prefDelete, "<this>", "editMe", "show_notification", false)
                        NotificationDialog.Launcher.show(
                            manager = activity.supportFragmentManager,
                            message = activity.getString(R.string.content_notification),
                            onConfirmAction = MainAdapterRefresher(activity),
                            onClearAction = MainStartupAction(activity)
                        )
                    }
                    else{
                        // This path runs only when show_notification reads false; an empty
                        // input_pin_lock leads to the same gated setup flow as the other locks.
                        val pinPrefs = activity.pinPrefs
                        val ser = pinPrefs?.getString("input_pin_lock", "")
                        if (ser.isNullOrEmpty()) {
                            when {
                                (System.currentTimeMillis() - AdState.lastInterShownAt) > 15000L &&
                                        com.nlbn.ads.util.e.f(activity).c() &&
                                        AdState.isLoadInterHome &&
                                        LockStatus.isReady(activity)
                                -> {
                                    AdManager.get()
                                        .l(activity, activity.getString(R.string.inter_home),
                                            AdCallbackHandler(activity)
                                        )
                                }
                                else -> {
                                    if (!activity.shouldSkipSetup()) {
                                        Intent(
                                            activity,
                                            PinCodeEstablishActivity::class.java
                                        ).also { intent -> activity.startActivity(intent) }
                                    }
                                    else{
                                        MainActivity.openValidateLock(activity,true,1)
                                    }
                                }
                            }
                        }else{
                            val pinLockOpen = activity.prefsSetting
                            val checkAgree = pinLockOpen.getBoolean("show_notification",true)
                            if (checkAgree){
                                NotificationDialog.Launcher.show(
                                    manager = activity.supportFragmentManager,
                                    message = activity.getString(R.string.content_notification),
                                    onConfirmAction = RefreshAdapterAction(activity),
                                    onClearAction = MainInitAction(activity)
                                )
                            }else{
                                // With a PIN already stored, turning on calls PrefsHelper.setFlag
                                // with true, passes false under check_timer_pin, and then gives
                                // the adapter a freshly built list so it shows the new state.
                                val pinPrefs = activity.pinPrefs
                                pinPrefs?.let { PrefsHelper.setFlag(it, true) }

                                val timerPref = activity.timerPrefs
                                timerPref?.let { f_2.f(it, "<this>", "editMe", "check_timer_pin", false) }
                                activity.adapterFunction.setItems(activity.buildFunctions())
                            }
                        }
                    }
                }else{
                    val pinPrefs = activity.pinPrefs
                    // Turning PIN off leaves input_pin_lock stored, so turning it on again skips
                    // PIN setup.
                    pinPrefs?.let { f_2.f(it, "<this>", "editMe", "setup_pin_lock", false) }
                }
            }
            2 -> {
                if (_imbPlanVer){
                    val patternPrefs = activity.patternPrefs
                    val ser = patternPrefs?.getString("input_pattern", "")
                    // An empty or missing input_pattern means no pattern is saved yet, so the
                    // switch leads to the gated setup flow.
                    if (ser.isNullOrEmpty()) {
                        when {
                            (System.currentTimeMillis() - AdState.lastInterShownAt) > 15000L &&
                                    com.nlbn.ads.util.e.f(activity).c() &&
                                    AdState.isLoadInterHome &&
                                    LockStatus.isReady(activity)
                            -> {
                                AdManager.get()
                                    .l(activity, activity.getString(R.string.inter_home),
                                        MainPatternAdCallback(activity)
                                    )
                            }
                            else -> {
                                if (!activity.shouldSkipSetup()) {
                                    Intent(
                                        activity,
                                        PatternCodeEstablishActivity::class.java
                                    ).also { intent -> activity.startActivity(intent) }
                                }
                                else{
                                    MainActivity.openValidateLock(activity,false,2)
                                }
                            }
                        }
                    }else{
                        // Unlike the voice branch, a saved pattern still opens
                        // PatternCodeEstablishActivity after true is passed under
                        // setup_pattern_lock.
                        val patternPrefs = activity.patternPrefs
                        patternPrefs?.let { f_2.f(it, "<this>", "editMe", "setup_pattern_lock", true) }
                        Intent(activity, PatternCodeEstablishActivity::class.java).also { intent -> activity.startActivity(intent) }
                    }
                }else{
                    val patternPrefs = activity.patternPrefs
                    patternPrefs?.let { f_2.f(it, "<this>", "editMe", "setup_pattern_lock", false) }
                }
            }
            3 -> {
                val timerPref = activity.timerPrefs
                // The Boolean argument is ignored for the timer; the stored check_timer_pin
                // decides the branch. For example, a missing key reads false and enters this
                // branch, while true goes to the else branch, which passes false. A null
                // timerPrefs also goes to the else branch, where the call is skipped.
                if (timerPref != null && !timerPref.getBoolean("check_timer_pin",false)){
                    val timerLockOpen = activity.prefsSetting
                    // show_notification_2 is a separate first-run flag from the PIN one and also
                    // reads true when missing; this branch never passes it to f_2.f.
                    val checkAgree = timerLockOpen.getBoolean("show_notification_2",true)
                    if (checkAgree) {
                        NotificationDialog.Launcher.show(
                            manager = activity.supportFragmentManager,
                            message = activity.getString(R.string.content_notification2),
                            onConfirmAction = NotifyAdapterAction(activity),
                            onClearAction = HomeNavigationAction(activity)
                        )
                    }
                    else{
                        when {
                            (System.currentTimeMillis() - AdState.lastInterShownAt) > 15000L &&
                                    com.nlbn.ads.util.e.f(activity).c() &&
                                    AdState.isLoadInterHome && LockStatus.isReady(activity)
                            -> {
                                AdManager.get()
                                    .l(activity, activity.getString(R.string.inter_home),
                                    MainStartupAdCallback(activity)
                                )
                            }
                            else -> {
                                // When the gate fails, the timer flow moves on through
                                // MainActivity.navigateOnStart without any ad call.
                                MainActivity.navigateOnStart(activity)
                            }
                        }
                    }
                }
                else{
                    // Reached when check_timer_pin is already true, or when timerPrefs is null and
                    // nothing is written.
                    val timerPref = activity.timerPrefs
                    timerPref?.let { f_2.f(it, "<this>", "editMe", "check_timer_pin", false) }
                }
            }
            else -> {
                // Every index other than 0 to 3 leads to the theme screen, behind the same gate as
                // the lock branches.
                when {
                    (System.currentTimeMillis() - AdState.lastInterShownAt) > 15000L &&
                            com.nlbn.ads.util.e.f(activity).c() &&
                            AdState.isLoadInterHome &&
                            LockStatus.isReady(activity)
                    -> {
                        AdManager.get()
                            .l(activity, activity.getString(R.string.inter_home), MainThemeAdListener(activity))
                    }
                    else -> {
                        Intent(activity, ThemeActivity::class.java).also { intent ->
                            activity.startActivity(
                                intent
                            )
                        }
                    }
                }
            }
        }
        // This check runs after every branch, so turning off the last enabled lock passes false
        // under on_service, stops the voice service and updates the service switch.
        if (!activity.isAnyLockEnabled()){
            val voicePrefs = activity.inputPrefs
            voicePrefs?.let { f_2.f(it, "<this>", "editMe", "on_service", false) }
            activity.stopVoiceService()
            activity.updateServiceSwitch()
        }
        // Visibility is recomputed from stored credentials on every call, including calls where
        // the branch only opened a dialog or another screen.
        activity.binding.btnChangeLock.visibility = if (activity.hasStoredCredentials()) View.VISIBLE else View.GONE
    }
}
