/*
 * Ad-load callback for ChangeTimerLockActivity. markStart stores the current time in
 * AdState.lastInterShownAt, and closeActivity finishes the activity.
 */
package app.lockscreen.ui

import app.lockscreen.ads.AdLoadCallback
import com.evretia.gartelor.applock.lockscreen.view.ChangeTimerLockActivity
import app.lockscreen.AdState

class TimerLockCallback(
    val activity: ChangeTimerLockActivity
) : AdLoadCallback() {
    override fun markStart() {
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    override fun closeActivity() {
        activity.finish()
    }
}
