/*
 * Ad callback for MainActivity: onAdShown stamps AdState.lastInterShownAt with the current time,
 * used by the interstitial spacing checks, and onNextAction opens GuideActivity.
 */
package app.lockscreen.ui

import android.content.Intent
import callback.AdLoadCallback
import app.lockscreen.AdState
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.guide.GuideActivity

class MainToGuideCallback(private val activity: MainActivity) : AdLoadCallback() {

    override fun onAdShown() {
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    override fun onNextAction() {
        activity.startActivity(Intent(activity, GuideActivity::class.java))
    }
}
