/*
 * Routes a View click to one of several actions chosen by the integer type given at construction,
 * and casts the untyped target to the class that type expects. Type 0 opens the system
 * overlay-permission screen for a RequestPermissionDialog. Type 1 advances or leaves the
 * TutorialActivity pager. Type 2 runs and dismisses an ActionDialog, and any other value passes
 * the click to b_2.f. A target that does not match its type throws ClassCastException only when
 * the click happens.
 */
package app.lockscreen.ui

import admanager.AdManager
import android.content.Intent
import android.net.Uri
import android.view.View
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PermissionActivity
import com.evretia.gartelor.applock.lockscreen.view.SecurityQuestionActivity
import com.evretia.gartelor.applock.lockscreen.view.TutorialActivity
import app.ui.binding.OnboardingBinding
import dialogs.ActionDialog
import app.lockscreen.AdState

/**
 * Objects for click handling
 */
class ClickDispatcher(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val dialog = target as RequestPermissionDialog
                dialog.binding.rlNative.visibility = View.GONE
                // The settings result comes back through overlayPermissionLauncher, so the dialog
                // must have registered that launcher before any click arrives.
                dialog.overlayPermissionLauncher.launch(
                    Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + dialog.requireActivity().packageName)
                    )
                )
            }
            1 -> {
                val activity = target as TutorialActivity
                val currentItem = (activity.binding as OnboardingBinding).viewPager.currentItem
                // Pages 0 to 2 move forward by one page, and from page 3 on the click ends
                // onboarding: currentItem 2 goes to 3, while 3 tries the intro interstitial.
                if (currentItem < 3) {
                    (activity.binding as OnboardingBinding).viewPager.currentItem = currentItem + 1
                } else if (AdState.isLoadInterIntro && AdManager.getInstance().k() && com.nlbn.ads.util.e.f(activity).c()) {
                    // With the ad requested, NavigateAfterAdCallback is left to move on, so this
                    // branch starts no activity itself.
                    AdManager.getInstance().l(
                        activity,
                        activity.getString(R.string.inter_intro),
                        TutorialActivity.NavigateAfterAdCallback(activity)
                    )
                } else {
                    // The next screen is PermissionActivity until first_permission is true, then
                    // SecurityQuestionActivity while no answer is stored, then MainActivity, and
                    // each path finishes the tutorial.
                    if (!activity.prefs.getBoolean("first_permission", false)) {
                        activity.startActivity(Intent(activity, PermissionActivity::class.java))
                        activity.finish()
                    } else {
                        val answer = activity.sharedPreferences.getString("answer", "")
                        // A missing key yields the empty default, and isNullOrEmpty also covers
                        // null, so both count as no answer yet.
                        if (answer.isNullOrEmpty()) {
                            activity.startActivity(Intent(activity, SecurityQuestionActivity::class.java))
                            activity.finish()
                        } else {
                            activity.startActivity(Intent(activity, MainActivity::class.java))
                            activity.finish()
                        }
                    }
                }
            }
            2 -> {
                val dialog = target as ActionDialog
                // onAction may be null, in which case the click only closes the dialog.
                dialog.onAction?.invoke()
                dialog.dismiss()
            }
            else -> com.vungle.ads.b_2.f(target as com.vungle.ads.b_2, v)
        }
    }
}
