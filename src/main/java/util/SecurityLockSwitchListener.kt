/*
 * Forwards a switch click to the adapter's callback by kind; other kinds do nothing.
 */
package util

import android.view.View
import app.lockscreen.ui.SecurityLockAdapter

/**
 * The switch of a main-screen row. Kind 1 reports the switch's new state and the row's position
 * to the adapter's onItemChecked (LockTypeSwitch).
 */
class SecurityLockSwitchListener(
    private val kind: Int,
    private val holder: SecurityLockAdapter.SecurityLockViewHolder,
    private val adapter: SecurityLockAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            // isChecked is read at click time. A null callback skips the call, and a holder no
            // longer in the list reports position -1.
            adapter.onItemChecked?.invoke(holder.binding.switchToggle.isChecked, holder.absoluteAdapterPosition)
        }
    }
}
