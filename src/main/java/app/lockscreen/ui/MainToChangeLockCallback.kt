package app.lockscreen.ui

import android.content.Intent
import callback.AdLoadCallback
import com.facebook.shimmer.a_2
import com.evretia.gartelor.applock.lockscreen.view.ChangeLockActivity
import com.evretia.gartelor.applock.lockscreen.view.MainActivity

/**
 * Opens ChangeLockActivity after the interstitial; MainActivity stays open underneath.
 */
class MainToChangeLockCallback(private val activity: MainActivity) : AdLoadCallback() {

    /**
     * The show time starts the 15-second gap before the next interstitial.
     */
    override fun onAdShown() {
        a_2.G = System.currentTimeMillis()
    }

    override fun onNextAction() {
        activity.startActivity(Intent(activity, ChangeLockActivity::class.java))
    }
}
