/*
 * Holds a splash activity and a kind code. run acts only when kind is 11; any other kind does
 * nothing.
 */
package com.evretia.gartelor.applock.lockscreen.view

import android.content.Intent

/**
 * The app's delayed step. Kind 11: the offline splash goes on to LanguageActivity and closes, as
 * the online path's onNextAction does.
 */
class ActivityRunnable(private val activity: SplashGarteLorActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 11) {
            activity.startActivity(Intent(activity, LanguageActivity::class.java))
            activity.finish()
        }
    }
}
