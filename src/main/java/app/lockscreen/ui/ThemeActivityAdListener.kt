package app.lockscreen.ui

import ads.AdLoadCallback
import app.lockscreen.AdState
import com.evretia.gartelor.applock.lockscreen.view.ThemeActivity

class ThemeActivityAdListener(val activity: ThemeActivity) : AdLoadCallback() {
    override fun onAdStarted() {
        // <-- Khi quảng cáo bắt đầu, cập nhật thời điểm quảng cáo cuối cùng là thời gian hiện tại -->
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    /**
     * Closing the ad finishes ThemeActivity, returning to the screen below it on the back stack.
     */
    override fun onAdClosed() {
        // <-- Khi quảng cáo đóng, kết thúc Activity hiện tại -->
        activity.finish()
    }
}
