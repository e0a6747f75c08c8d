/*
 * Ad callback for MainActivity: onAdShown stamps AdState.lastInterShownAt with the current time,
 * which the interstitial spacing checks compare against, and onNextAction opens
 * ChangeLockActivity.
 */
package app.lockscreen.ui

import android.content.Intent
import callback.AdLoadCallback
import app.lockscreen.AdState
import com.evretia.gartelor.applock.lockscreen.view.ChangeLockActivity
import com.evretia.gartelor.applock.lockscreen.view.MainActivity

class MainToChangeLockCallback(private val activity: MainActivity) : AdLoadCallback() {

    override fun onAdShown() {
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    override fun onNextAction() {
        activity.startActivity(Intent(activity, ChangeLockActivity::class.java))
    }
}
