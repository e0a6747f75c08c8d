/*
 * Ad callback for PIN setup: onAdShown records the show time in AdState.lastInterShownAt, and
 * onNextAction opens MainActivity and finishes PinCodeEstablishActivity so it leaves the back
 * stack.
 */
package app.lockscreen.ui

import android.content.Intent
import callback.AdLoadCallback
import app.lockscreen.AdState
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity

class PinEstablishAdCallback(private val activity: PinCodeEstablishActivity) :
    AdLoadCallback() {

    override fun onAdShown() {
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    override fun onNextAction() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
