package app.lockscreen.ui

import admanager.AdManager
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import conditions.AdConditions

/**
 * Home navigation action handler
 */
class HomeNavigationAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Requests an interstitial only when more than 15000 ms (15 s) have passed since a_2.G was
        // stamped and all other checks pass. Otherwise it navigates at once.
        if (System.currentTimeMillis() - com.facebook.shimmer.a_2.G > 15000L &&
            com.nlbn.ads.util.e.f(activity).c() &&
            com.facebook.shimmer.a_2.s &&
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
