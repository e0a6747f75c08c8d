/*
 * Sends the main screen on after its interstitial. Start records the time in
 * AdState.lastInterShownAt. A load failure or a close asks MainActivity.shouldSkipSetup, then
 * opens CreateGarteLorActivity or calls MainActivity.openValidateLock with false and 0.
 */
package app.lockscreen.ui

import ads.AdLoadCallback
import android.content.Intent
import app.lockscreen.AdState
import com.google.android.gms.ads.LoadAdError
import com.evretia.gartelor.applock.lockscreen.view.CreateGarteLorActivity
import com.evretia.gartelor.applock.lockscreen.view.MainActivity

/**
 * A failed load and a closed ad route the same way, so the user reaches lock creation or
 * validation either way.
 */
class MainCreateGarteLorAdListener(val activity: MainActivity) : AdLoadCallback() {
    /**
     * Stamped at start rather than at close, so the gap is counted from when the ad appeared.
     */
    override fun onAdStarted() {
        // <-- Khi quảng cáo bắt đầu, lưu lại thời gian hiện tại của quảng cáo -->
        AdState.lastInterShownAt = System.currentTimeMillis()
    }

    override fun onAdFailed(error: LoadAdError) {
        // Without a lock set, creation comes first. Otherwise the existing lock is validated.
        if (!activity.shouldSkipSetup()) {
            // Started on top of MainActivity, which this listener does not finish.
            this.activity.startActivity(Intent(this.activity, CreateGarteLorActivity::class.java))
        } else {
            // <-- Nếu đã thiết lập khóa, mở màn hình xác nhận khóa -->
            MainActivity.openValidateLock(this.activity,false,0)
        }
    }

    override fun onAdClosed() {
        if (!activity.shouldSkipSetup()) {
            // <-- Nếu chưa thiết lập khóa, chuyển sang CreateGarteLorActivity -->
            this.activity.startActivity(Intent(this.activity, CreateGarteLorActivity::class.java))
        } else {
            // PinCodeAdListener passes true and 1 to this same call.
            MainActivity.openValidateLock(this.activity, false, 0)
        }
    }
}
