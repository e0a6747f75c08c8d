/*
 * Posts IndexedRunnable(2) to the main thread to run after a one-second delay.
 */
package app.lockscreen.ui

import android.os.Handler
import android.os.Looper
import tasks.IndexedRunnable

object ScheduleDelayedAction : () -> Unit {

    override fun invoke() {
        Handler(Looper.getMainLooper()).postDelayed(IndexedRunnable(2), 1000)
    }
}
