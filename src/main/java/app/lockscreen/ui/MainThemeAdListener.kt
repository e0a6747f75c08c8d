package app.lockscreen.ui

import ads.AdLoadCallback
import android.content.Intent
import app.lockscreen.AdState
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.ThemeActivity

class MainThemeAdListener(val activity: MainActivity) : AdLoadCallback() {
    override fun onAdStarted() {
        // <-- Khi quảng cáo bắt đầu, lưu lại thời gian hiện tại -->
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    /**
     * ThemeActivity opens only after the ad closes. MainActivity is not finished here, so it stays
     * on the back stack.
     */
    override fun onAdClosed() {
        // <-- Khi quảng cáo đóng, chuyển sang ThemeActivity -->
        activity.startActivity(Intent(activity, ThemeActivity::class.java))
    }
}
