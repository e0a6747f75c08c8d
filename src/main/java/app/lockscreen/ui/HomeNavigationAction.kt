package app.lockscreen.ui

import admanager.AdManager
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import conditions.AdConditions
import app.lockscreen.AdState

/**
 * Home navigation action handler
 */
class HomeNavigationAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Requests an interstitial only when more than 15000 ms (15 s) have passed since
        // AdState.lastInterShownAt was stamped and all other checks pass. Otherwise it navigates at
        // once.
        if (System.currentTimeMillis() - AdState.lastInterShownAt > 15000L &&
            com.nlbn.ads.util.e.f(activity).c() &&
            AdState.isLoadInterHome &&
            AdConditions.canShowAds(activity)
        ) {
            AdManager.getInstance().l(activity,
                activity.getString(R.string.inter_home), MainAdListener(activity)
            )
        } else {
            MainActivity.navigateOnStart(activity)
        }
        // Runs on both branches, whether or not an ad was requested.
        android.support.v4.media.f_2.f(activity.prefsSetting, "<this>", "editMe", "show_notification_2", false)
    }
}
