package app.lockscreen.ui

import android.content.Intent
import ads.AdLoadCallback
import com.evretia.gartelor.applock.lockscreen.view.CreateGarteLorActivity
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import app.lockscreen.AdState

/**
 * Ad listener specific for CreateGarteLorActivity
 */
class CreateGarteLorAdListener(private val activity: CreateGarteLorActivity) : AdLoadCallback() {
    /**
     * Stamps AdState.lastInterShownAt in milliseconds. HomeNavigationAction requests another ad
     * only after 15000 ms past this value.
     */
    override fun onAdShown() {
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    /**
     * Finishing here keeps Back from returning to this screen after the ad.
     */
    override fun onAdClosed() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
