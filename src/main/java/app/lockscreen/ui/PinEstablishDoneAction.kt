/*
 * Leads from PinCodeEstablishActivity to MainActivity, possibly through an interstitial. Only
 * while AdState.offerFinishInterstitial is set is an ad considered, and it needs more than 15
 * seconds since the last one, AdState.isLoadInterFinish set, ads enabled and e.f(host).c() true.
 * When shown, PinEstablishAdCallback does the navigation; otherwise it happens here at once.
 */
package app.lockscreen.ui

import ads.AdsHelper
import android.content.Intent
import app.lockscreen.AdState
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity

class PinEstablishDoneAction(private val activity: PinCodeEstablishActivity) : () -> Unit {

    override fun invoke() {
        if (AdState.offerFinishInterstitial) {
            // Cleared before the checks, so the ad is offered at most once even when the
            // conditions fail.
            AdState.offerFinishInterstitial = false
            val host = activity
            // An interstitial is shown at most once every 15 seconds
            if (System.currentTimeMillis() - AdState.lastInterShownAt > 1000 * 15L && AdState.isLoadInterFinish && AdsHelper.getInstance().isAdsEnabled() && e.f(host)
                    .c()
            ) {
                AdsHelper.getInstance().showInterstitial(host, host.getString(R.string.inter_finish), PinEstablishAdCallback(host))
            } else {
                host.startActivity(Intent(host, MainActivity::class.java))
                host.finish()
            }
        } else {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
