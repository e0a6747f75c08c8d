/*
 * Ad callback for applying a theme from PreviewThemeActivity: records the ad show time, then saves
 * themeCode as code_theme, increments count_theme, starts MainActivity, closes the preview's task
 * and shows a toast. Both preference writes are skipped when themePrefs is null.
 */
package app.lockscreen.ui

import android.content.Intent
import android.widget.Toast
import callback.AdLoadCallback
import app.lockscreen.AdState
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PreviewThemeActivity

class ThemeApplyAdCallback(
    private val activity: PreviewThemeActivity,
    private val themeCode: Int
) : AdLoadCallback() {

    override fun onAdShown() {
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    override fun onNextAction() {
        activity.themePrefs?.apply {
            // commit writes synchronously, so the saved theme is stored before the activities
            // close.
            edit().putInt("code_theme", themeCode).commit()
        }
        activity.themePrefs?.apply {
            // A missing count reads as -1, so the first apply stores 0.
            val countTheme = getInt("count_theme", -1) + 1
            edit().putInt("count_theme", countTheme).commit()
        }

        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.finishAffinity()

        Toast.makeText(activity, activity.getString(R.string.apply_theme), Toast.LENGTH_SHORT)
            .show()
    }
}
