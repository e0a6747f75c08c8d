/*
 * Handles two callbacks of a_2 for the pattern-change confirmation screen. a() stamps the shared
 * last-shown time in AdState. c() opens the main screen and closes this one.
 */
package app.lockscreen.ui

import android.content.Intent
import com.evretia.gartelor.applock.lockscreen.view.ConfirmPatternChangeActivity
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import rc.a_2
import app.lockscreen.AdState

class PatternChangeAdCallback(private val activity: ConfirmPatternChangeActivity) : a_2() {
    override fun a() {
        // Remember when this ad event happened
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    override fun c() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
