package app.lockscreen.ui

import app.ads.AdManager
import com.facebook.shimmer.a_2
import com.google.android.gms.ads.nativead.NativeAd

class AdCallback : AdManager() {
    override fun onNativeAdFailed() { }
    override fun setNativeAd(nativeAd: NativeAd?) {
        a_2.D = nativeAd
    }

    override fun clearNativeAd() {
        // Clearing also resets a_2.E, not only the ad set in setNativeAd.
        a_2.D = null
        a_2.E = null
    }
}
