/*
 * Sends the main screen to the pattern lock after its interstitial, with a() stamping
 * AdState.lastInterShownAt as the ad event time.
 */
package app.lockscreen.ui

import android.content.Intent
import com.google.android.gms.ads.LoadAdError
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PatternCodeEstablishActivity
import rc.a_2
import app.lockscreen.AdState

/**
 * b() and c() route the same way: to pattern setup unless setup can be skipped, otherwise to the
 * validate-lock screen.
 */
class MainPatternAdCallback(private val activity: MainActivity) : a_2() {
    override fun a() {
        // Remember when this ad event happened
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    override fun b(loadAdError: LoadAdError) {
        if (!activity.shouldSkipSetup()) {
            // Opens over MainActivity; nothing here finishes it.
            activity.startActivity(Intent(activity, PatternCodeEstablishActivity::class.java))
        } else {
            // Passes 2 where MainCreateGarteLorAdListener passes 0 to the same call; b() and c()
            // must stay in step.
            MainActivity.openValidateLock(activity, false, 2)
        }
    }

    override fun c() {
        if (!activity.shouldSkipSetup()) {
            activity.startActivity(Intent(activity, PatternCodeEstablishActivity::class.java))
        } else {
            MainActivity.openValidateLock(activity, false, 2)
        }
    }
}
