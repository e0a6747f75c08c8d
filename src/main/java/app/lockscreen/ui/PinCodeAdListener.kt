package app.lockscreen.ui

import ads.AdLoadCallback
import android.content.Intent
import app.lockscreen.AdState
import com.google.android.gms.ads.LoadAdError
import com.evretia.gartelor.applock.lockscreen.view.MainActivity
import com.evretia.gartelor.applock.lockscreen.view.PinCodeEstablishActivity

/**
 * This routes like the voice flow but opens PIN setup and validates with true and 1.
 */
class PinCodeAdListener(val activity: MainActivity) : AdLoadCallback() {
    override fun onAdStarted() {
        // <-- Lưu thời gian hiện tại khi quảng cáo bắt đầu -->
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    override fun onAdFailed(error: LoadAdError) {
        if (!this.activity.shouldSkipSetup()) {
            // <-- Nếu chưa thiết lập mã PIN, chuyển đến Activity thiết lập mã PIN -->
            activity.startActivity(Intent(this.activity, PinCodeEstablishActivity::class.java))
        } else {
            // <-- Nếu đã thiết lập mã PIN, mở Activity xác nhận khóa -->
            MainActivity.openValidateLock(this.activity,true, 1)
        }
    }

    /**
     * Both close branches also store check_timer_pin as false. A failed load does not.
     */
    override fun onAdClosed() {
        if (!this.activity.shouldSkipSetup()) {
            // <-- Nếu chưa thiết lập mã PIN, chuyển đến Activity thiết lập mã PIN -->
            activity.startActivity(Intent(this.activity, PinCodeEstablishActivity::class.java))
            // <-- Lưu giá trị check_timer_pin vào SharedPreferences -->
            activity.timerPrefs?.let { it.edit().putBoolean("check_timer_pin", false).commit() }
        } else {
            // <-- Nếu đã thiết lập mã PIN, mở Activity xác nhận khóa -->
            MainActivity.openValidateLock(this.activity,true,1)
            // <-- Lưu giá trị check_timer_pin vào SharedPreferences -->
            activity.timerPrefs?.let { it.edit().putBoolean("check_timer_pin", false).commit() }
        }
    }
}
