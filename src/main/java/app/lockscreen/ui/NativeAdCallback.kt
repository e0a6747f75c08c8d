package app.lockscreen.ui

import app.ads.AdManager
import com.facebook.shimmer.a_2
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdCallback : AdManager() {
    /**
     * Failures are ignored, so a_2.z keeps its previous value.
     */
    override fun onNativeAdFailed() { }
    override fun setNativeAd(nativeAd: NativeAd?) {
        a_2.z = nativeAd
    }

    override fun clearNativeAd() {
        a_2.z = null
    }
}
