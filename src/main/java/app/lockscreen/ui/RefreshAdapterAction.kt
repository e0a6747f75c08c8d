/*
 * Wraps MainActivity's adapter refresh as a no-argument function; each invoke redraws every row.
 */
package app.lockscreen.ui

import com.evretia.gartelor.applock.lockscreen.view.MainActivity

class RefreshAdapterAction(
    val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.adapterFunction.notifyDataSetChanged()
    }
}
