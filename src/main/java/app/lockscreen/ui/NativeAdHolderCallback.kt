/*
 * Keeps the most recently loaded native ad in AdState.nativeLanguage, replacing any earlier one;
 * completion does nothing.
 */
package app.lockscreen.ui

import ads.AdsHelper
import app.lockscreen.AdState
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdHolderCallback : AdsHelper() {

    override fun onNativeAdLoaded(ad: NativeAd) {
        AdState.nativeLanguage = ad
    }

    override fun onAdComplete() {

    }
}
