package app.lockscreen.ui

import android.content.Intent
import callback.AdLoadCallback
import com.facebook.shimmer.a_2
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.guide.GuideActivity

/**
 * Opens the guide after the interstitial; MainActivity is not finished.
 */
class MainToGuideCallback(private val activity: MainActivity) : AdLoadCallback() {

    /**
     * The show time starts the 15-second gap before the next interstitial.
     */
    override fun onAdShown() {
        a_2.G = System.currentTimeMillis()
    }

    override fun onNextAction() {
        activity.startActivity(Intent(activity, GuideActivity::class.java))
    }
}
