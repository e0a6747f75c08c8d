/*
 * Applies the previewed theme on tap, possibly after an interstitial. The ad is shown only when
 * more than 15 seconds have passed since AdState.lastInterShownAt, AdState.isLoadInterApply is
 * set, ads are enabled and e.f(activity).c() is true; ThemeApplyAdCallback then performs the
 * apply. Otherwise the same steps run at once.
 */
package app.lockscreen.ui

import ads.AdsHelper
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.lockscreen.AdState
import com.nlbn.ads.util.e
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PreviewThemeActivity

class ThemeApplyClickListener(
    private val activity: PreviewThemeActivity,
    private val themeCode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // An interstitial is shown at most once every 15 seconds
        if (System.currentTimeMillis() - AdState.lastInterShownAt > 1000 * 15L && AdState.isLoadInterApply && AdsHelper.getInstance().isAdsEnabled() && e.f(activity)
                .c()
        ) {
            AdsHelper.getInstance().showInterstitial(activity, activity.getString(R.string.inter_apply), ThemeApplyAdCallback(activity, themeCode))
        } else {
            activity.themePrefs?.apply {
                edit().putInt("code_theme", themeCode).commit()
            }
            activity.themePrefs?.apply {
                // A missing count reads as -1, so the first apply stores 0 and each later one adds
                // 1.
                val countTheme = getInt("count_theme", -1) + 1
                edit().putInt("count_theme", countTheme).commit()
            }
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // finishAffinity closes the preview and the activities under it in this task with the
            // same affinity, so Back from the new MainActivity does not return to the preview.
            activity.finishAffinity()
            Toast.makeText(activity, activity.getString(R.string.apply_theme), Toast.LENGTH_SHORT)
                .show()

        }
    }
}
