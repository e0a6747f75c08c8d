/*
 * Ends the main screen's start-up ad step: showing the ad stamps AdState.lastInterShownAt, and
 * both failure and next action call MainActivity.navigateOnStart.
 */
package app.lockscreen.ui

import callback.AdLoadCallback
import app.lockscreen.AdState
import com.google.android.gms.ads.LoadAdError
import com.evretia.gartelor.applock.lockscreen.view.MainActivity

class MainStartupAdCallback(private val activity: MainActivity) : AdLoadCallback() {

    override fun onAdShown() {
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    /**
     * A failed load still navigates, so start-up never waits on the ad.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        // The error, which may be null, is not read.
        MainActivity.navigateOnStart(activity)
    }

    override fun onNextAction() {
        // The same navigation as after a failure, so both outcomes lead to the same screen.
        MainActivity.navigateOnStart(activity)
    }
}
