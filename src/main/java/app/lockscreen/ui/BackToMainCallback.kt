/*
 * Handles Back on ValidatePinLockChangeActivity. Passing a null name with POP_BACK_STACK_INCLUSIVE
 * pops every fragment back-stack entry, and then MainActivity is started.
 */
package app.lockscreen.ui

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidatePinLockChangeActivity

class BackToMainCallback(
    val activity: ValidatePinLockChangeActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
