/*
 * Routes clicks from several screens through one listener and picks the action by type. The lock
 * service shows either its timer PIN window or its lock screen, and the create screen closes. The
 * main screen opens the guide, the theme screen closes, and the confirm dialog runs its callback
 * and dismisses. On the main and theme screens an interstitial ad may be shown first. The ad is
 * gated by a 15-second cooldown from AdState.lastInterShownAt, an AdState load flag and
 * e.f(activity).c(). When it shows, MainToGuideCallback or ThemeActivityAdListener goes to the ad
 * and no navigation is started here.
 */
package app.gartelor.ui

import android.content.ComponentCallbacks
import android.content.Intent
import android.view.View
import app.ads.InterstitialAdManager
import app.dialog.ConfirmDialog
import app.lockscreen.LockscreenHelper
import app.lockscreen.ui.MainToGuideCallback
import app.lockscreen.ui.ThemeActivityAdListener
import app.lockscreen.AdState
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.service.GarteLorService
import com.evretia.gartelor.applock.lockscreen.view.CreateGarteLorActivity
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.ThemeActivity
import com.evretia.gartelor.applock.lockscreen.view.guide.GuideActivity

/**
 * type decides what ctx is cast to: 0 GarteLorService, 1 CreateGarteLorActivity, 2 MainActivity,
 * 3 ThemeActivity, anything else ConfirmDialog. A mismatched ctx throws ClassCastException on
 * click.
 */
class ViewClickListener(val ctx: ComponentCallbacks, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val service = ctx as GarteLorService
                // A null preferences object counts as false, so the lock screen is shown.
                if (service.sharedPreferences?.getBoolean("check_timer_pin", false) == true) {
                    service.windowTimerPin.show()
                } else {
                    service.showLockScreen()
                }
            }

            1 -> {
                (ctx as CreateGarteLorActivity).finish()
            }
            2 -> {
                val activity = ctx as MainActivity
                // The ad shows only when more than 15000 ms have passed since
                // AdState.lastInterShownAt and every other check holds. Otherwise GuideActivity
                // opens directly.
                if (System.currentTimeMillis() - AdState.lastInterShownAt > 1000 * 15 && LockscreenHelper.canShowAd(
                        activity
                    ) && AdState.isLoadInterHome && e.f(activity).c()
                ) {
                    InterstitialAdManager.instance.show(
                        activity,
                        activity.getString(com.evretia.gartelor.applock.lockscreen.R.string.inter_home),
                        MainToGuideCallback(activity)
                    )
                } else {
                    activity.startActivity(Intent(activity, GuideActivity::class.java))
                }
            }

            3 -> {
                val activity = ctx as ThemeActivity
                // Unlike the main-screen case, this checks InterstitialAdManager.isLoaded()
                // instead of LockscreenHelper.canShowAd. For example, 16000 ms after the last ad
                // with every flag true the ad shows, while after 10000 ms the activity simply
                // finishes.
                if (System.currentTimeMillis() - AdState.lastInterShownAt > 15000 && AdState.isLoadInterBackHome
                    && InterstitialAdManager.instance.isLoaded() && e.f(activity).c()
                ) {
                    InterstitialAdManager.instance.show(
                        activity,
                        activity.getString(com.evretia.gartelor.applock.lockscreen.R.string.inter_back_home),
                        ThemeActivityAdListener(activity)
                    )
                } else {
                    activity.finish()
                }
            }

            else -> {
                val dialog = ctx as ConfirmDialog
                // onConfirm may be null. The dialog is dismissed either way, after the callback
                // has run.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
        }
    }
}
