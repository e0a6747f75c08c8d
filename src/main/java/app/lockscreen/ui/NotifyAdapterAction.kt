/*
 * Tells the main screen's function adapter that its whole data set has changed.
 */
package app.lockscreen.ui

import com.evretia.gartelor.applock.lockscreen.view.MainActivity

class NotifyAdapterAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.adapterFunction.notifyDataSetChanged()
    }
}
