/*
 * Handles interstitial events for MainActivity. A shown ad stamps AdState.lastInterShownAt for the
 * 15000 ms gap in HomeNavigationAction, and a load failure or a close both call
 * MainActivity.navigateOnStart.
 */
package app.lockscreen.ui

import ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import app.lockscreen.AdState

/**
 * Ad listener specific for MainActivity
 */
class MainAdListener(private val activity: MainActivity) : AdLoadCallback() {
    override fun onAdShown() {
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        MainActivity.navigateOnStart(activity)
    }

    override fun onAdClosed() {
        MainActivity.navigateOnStart(activity)
    }
}
