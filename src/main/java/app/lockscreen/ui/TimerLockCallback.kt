package app.lockscreen.ui

import app.lockscreen.ads.AdLoadCallback
import com.evretia.gartelor.applock.lockscreen.view.ChangeTimerLockActivity

/**
 * Ad load hooks for ChangeTimerLockActivity. markStart records the current time in milliseconds,
 * and closeActivity finishes the screen.
 */
class TimerLockCallback(
    val activity: ChangeTimerLockActivity
) : AdLoadCallback() {
    override fun markStart() {
        com.facebook.shimmer.a_2.G = System.currentTimeMillis()
    }

    override fun closeActivity() {
        activity.finish()
    }
}
