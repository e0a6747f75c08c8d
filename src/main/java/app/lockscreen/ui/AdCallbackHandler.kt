/*
 * Responds to ad callbacks for MainActivity. a() stores the current time in
 * AdState.lastInterShownAt. b() and c() route the user the same way: PIN setup when
 * shouldSkipSetup() is false, otherwise lock validation.
 */
package app.lockscreen.ui

import android.content.Intent
import com.google.android.gms.ads.LoadAdError
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity
import app.lockscreen.AdState

class AdCallbackHandler(val activity: MainActivity) : rc.a_2() {

    override fun a() {
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    /**
     * The load error is never read, so any failure leads to the same navigation as c().
     */
    override fun b(error: LoadAdError?) {
        activity.shouldSkipSetup().also {
            if (!it) {
                activity.startActivity(Intent(activity, PinCodeEstablishActivity::class.java))
            } else {
                MainActivity.openValidateLock(activity, true, 1)
            }
        }
    }

    override fun c() {
        activity.shouldSkipSetup().also {
            if (!it) {
                activity.startActivity(Intent(activity, PinCodeEstablishActivity::class.java))
            } else {
                MainActivity.openValidateLock(activity, true, 1)
            }
        }
    }

}
