/*
 * Records the show time in AdState.lastInterShownAt, then finishes the given GuideActivity once
 * the ad is dismissed.
 */
package com.evretia.gartelor.applock.lockscreen.view.guide

import rc.AdLoadCallback
import app.lockscreen.AdState

class ExitAdCallback(val activity: GuideActivity ): AdLoadCallback() {
    override fun onAdShown() {
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    override fun onAdClosed() {
        activity.finish()
    }
}
