package app.lockscreen.ui

import ads.AdLoadCallback
import com.facebook.shimmer.a_2
import com.evretia.gartelor.applock.lockscreen.view.ThemeActivity

class ThemeActivityAdListener(val activity: ThemeActivity) : AdLoadCallback() {
    override fun onAdStarted() {
        // <-- Khi quảng cáo bắt đầu, cập nhật thời điểm quảng cáo cuối cùng là thời gian hiện tại -->
        a_2.G = System.currentTimeMillis()
    }

    /**
     * Closing the ad finishes ThemeActivity, returning to the screen below it on the back stack.
     */
    override fun onAdClosed() {
        // <-- Khi quảng cáo đóng, kết thúc Activity hiện tại -->
        activity.finish()
    }
}
