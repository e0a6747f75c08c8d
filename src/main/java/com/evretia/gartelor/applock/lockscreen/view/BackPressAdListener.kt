/*
 * Ad callback for ChangeLockActivity's back-press interstitial: it stamps AdState.lastInterShownAt
 * when shown and finishes the activity when closed.
 */
package com.evretia.gartelor.applock.lockscreen.view

import callback.AdLoadCallback
import app.lockscreen.AdState

class BackPressAdListener(
    private val activity: ChangeLockActivity
) : AdLoadCallback() {

    override fun onAdShown() { AdState.lastInterShownAt = System.currentTimeMillis() }

    override fun onAdClosed() {
        activity.finish()
    }
}
