/*
 * Stamps AdState.lastInterShownAt when the ad shows, and finishes the given GuideActivity when it
 * closes.
 */
package com.evretia.gartelor.applock.lockscreen.view.guide

import rc.AdLoadCallback
import app.lockscreen.AdState

class BackAdCallback(val activity: GuideActivity) : AdLoadCallback() {
    override fun onAdShown() {
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    override fun onAdClosed() {
        activity.finish()
    }
}
