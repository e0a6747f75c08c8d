package com.evretia.gartelor.applock.lockscreen.view.guide

import rc.AdLoadCallback

class BackAdCallback(val activity: GuideActivity) : AdLoadCallback() {
    override fun onAdShown() {
        // Restarts the 15000 ms gap that onBackPressed checks.
        com.facebook.shimmer.a_2.G = System.currentTimeMillis()
    }

    override fun onAdClosed() {
        // Completes the back navigation the ad interrupted.
        activity.finish()
    }
}
