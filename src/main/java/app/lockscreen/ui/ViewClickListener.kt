/*
 * Handles clicks for several screens. Kind decides both the action and the type that target is
 * cast to. Kinds 0 and 3 finish an activity, and kind 4 removes a PinLockOverlay. Kind 1 closes
 * ImportantDialogFragment after running its onDismiss and showing a toast, and kind 2 reports the
 * LanguageAdapter selection. Any other kind steps through GuideActivity pages and, on the last
 * page, shows an exit interstitial or finishes.
 */
package app.lockscreen.ui

import android.view.View
import android.widget.Toast
import app.ads.AdsManager
import app.lockscreen.AdState
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.AboutActivity
import com.evretia.gartelor.applock.lockscreen.view.ValidatePatternLockChangeActivity
import com.evretia.gartelor.applock.lockscreen.view.guide.ExitAdCallback
import com.evretia.gartelor.applock.lockscreen.view.guide.GuideActivity

/**
 * A target that does not match the type kind expects throws ClassCastException.
 */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as AboutActivity;
                dialog.finish();
            }
            1 -> {
                val dialog = target as ImportantDialogFragment;
                // The callback and the toast run before dismiss, while the fragment still has its
                // context for requireContext.
                val callback = dialog.onDismiss;
                if (callback != null) {
                    callback.invoke();
                }
                Toast.makeText(
                    dialog.requireContext(),
                    dialog.getString(R.string.successful_set_voice_password),
                    Toast.LENGTH_LONG
                ).show();

                dialog.dismiss();
            }
            2 -> (target as LanguageAdapter).let {
                val adapter = target;
                val itemSelectedListener = adapter.itemSelectedListener;
                if (itemSelectedListener != null) {
                    // This reports whatever selectedPosition holds, including NO_POSITION when
                    // nothing has been chosen.
                    itemSelectedListener.invoke(adapter.selectedPosition);
                }
            }
            3 -> {
                val dialog = target as ValidatePatternLockChangeActivity;
                dialog.finish();
            }
            4 -> {
                val dialog = target as PinLockOverlay;
                dialog.removeOverlay();
            }
            else -> (target as GuideActivity).let {
                val position = it.binding.viewPager.currentItem;
                // Pages 0 and 1 move forward. Example: at page 1 a click shows page 2, and at page
                // 2 it goes to the ad check or finishes.
                if (position < 2) {
                    // Chuyển sang trang tiếp theo
                    it.binding.viewPager.currentItem = position + 1
                } else if (System.currentTimeMillis() - AdState.lastInterShownAt > 15000 && AdState.isLoadInterBackHome && AdsManager.getInstance()
                        .k() && e.f(it).c()
                ) {
                    // Reached only when more than 15000 ms have passed since
                    // AdState.lastInterShownAt and every gate passes. ExitAdCallback then takes
                    // over, so finish is not called here.
                    AdsManager.getInstance().l(
                        it,
                        it.getString(R.string.inter_back_home),
                        ExitAdCallback(it)
                    )
                } else {
                    // If any ad gate fails, the guide finishes at once and no ad is shown.
                    it.finish()
                }
            }
        }
    }
}
