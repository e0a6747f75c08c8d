package app.lockscreen.ui

import app.ads.AdManager
import app.lockscreen.AdState
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdCallback : AdManager() {
    /**
     * Failures are ignored, so AdState.nativeAll keeps its previous value.
     */
    override fun onNativeAdFailed() { }
    override fun setNativeAd(nativeAd: NativeAd?) {
        AdState.nativeAll = nativeAd
    }

    override fun clearNativeAd() {
        AdState.nativeAll = null
    }
}
