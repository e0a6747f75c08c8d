/*
 * Keeps the most recently loaded native ad in AdState.nativeLanguageSelect, replacing any earlier
 * one; completion does nothing.
 */
package app.lockscreen.ui

import ads.AdsHelper
import app.lockscreen.AdState
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadCallback : AdsHelper() {

    override fun onNativeAdLoaded(ad: NativeAd) {
        AdState.nativeLanguageSelect = ad
    }

    override fun onAdComplete() {

    }
}
