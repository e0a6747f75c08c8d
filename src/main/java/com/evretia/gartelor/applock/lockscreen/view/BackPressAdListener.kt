package com.evretia.gartelor.applock.lockscreen.view

import callback.AdLoadCallback
import com.facebook.shimmer.a_2

class BackPressAdListener(
    private val activity: ChangeLockActivity
) : AdLoadCallback() {

    override fun onAdShown() { a_2.G = System.currentTimeMillis() }

    /**
     * Leaves the calling screen only once the interstitial is dismissed.
     */
    override fun onAdClosed() {
        activity.finish()
    }
}
