/*
 * Shows RequestPermissionDialog over MainActivity as a cancelable sheet styled with
 * CustomAlertBottomSheet, with its onDismissAction set to ScheduleDelayedAction, which posts
 * IndexedRunnable(2) one second later.
 */
package app.lockscreen.ui

import com.nlbn.ads.util.b_2
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.MainActivity

class ShowBottomSheetAction(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        b_2.d().b(MainActivity::class.java)
        val dialog = RequestPermissionDialog(activity)
        dialog.setStyle(0, R.style.CustomAlertBottomSheet)
        dialog.setCancelable(true)
        dialog.onDismissAction = ScheduleDelayedAction
        dialog.show(activity.supportFragmentManager, null)
    }
}
