package app.lockscreen.ui

import app.ads.AdManager
import app.lockscreen.AdState
import com.google.android.gms.ads.nativead.NativeAd

class AdCallback : AdManager() {
    override fun onNativeAdFailed() { }
    override fun setNativeAd(nativeAd: NativeAd?) {
        AdState.nativeTheme1 = nativeAd
    }

    override fun clearNativeAd() {
        // Clearing also resets AdState.nativeTheme2, not only the ad set in setNativeAd.
        AdState.nativeTheme1 = null
        AdState.nativeTheme2 = null
    }
}
