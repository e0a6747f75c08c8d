package app.lockscreen.ui

import ads.AdsHelper
import com.facebook.shimmer.a_2
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdHolderCallback : AdsHelper() {

    override fun onNativeAdLoaded(ad: NativeAd) {
        // Keeps the loaded ad in B; onAdComplete deliberately does nothing.
        a_2.B = ad
    }

    override fun onAdComplete() {

    }
}
