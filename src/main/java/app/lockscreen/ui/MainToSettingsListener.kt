package app.lockscreen.ui

import android.content.Intent
import callback.AdLoadCallback
import com.facebook.shimmer.a_2
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.SettingActivity

/**
 * Opens settings once the interstitial ends; MainActivity is not finished, so back returns to it.
 */
class MainToSettingsListener(private val activity: MainActivity) : AdLoadCallback() {

    /**
     * Records when the ad was shown; the 15-second gap check counts from this time.
     */
    override fun onAdShown() {
        a_2.G = System.currentTimeMillis()
    }

    override fun onNextAction() {
        activity.startActivity(Intent(activity, SettingActivity::class.java))
    }
}
