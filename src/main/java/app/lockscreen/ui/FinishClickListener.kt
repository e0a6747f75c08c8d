package app.lockscreen.ui

import android.view.View
import com.evretia.gartelor.applock.lockscreen.view.ConfirmPatternChangeActivity
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity

/**
 * Mode 0 finishes ConfirmPatternChangeActivity, 1 finishes PinCodeEstablishActivity, and any other
 * value dismisses a WindowTimerPin. target must match mode, or the cast throws.
 */
class FinishClickListener(
    val target: Any,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> (target as ConfirmPatternChangeActivity).finish()
            1 -> (target as PinCodeEstablishActivity).finish()
            else -> (target as WindowTimerPin).dismiss()
        }
    }
}
