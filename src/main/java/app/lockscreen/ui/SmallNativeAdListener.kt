/*
 * Shows a native ad in the permission dialog's frNativeAds container using the small media layout,
 * and empties and hides that container when c runs. Both paths read dialog.binding, so the
 * dialog's view must already exist.
 */
package app.lockscreen.ui

import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evretia.gartelor.applock.lockscreen.R

class SmallNativeAdListener(val dialog: RequestPermissionDialog) :
    v3.a_2() {

    override fun c() {
        dialog.binding.frNativeAds.removeAllViews()
        dialog.binding.frNativeAds.setVisibility(View.GONE)
    }

    override fun g(nativeAd: NativeAd) {
        var adView =
            LayoutInflater.from(dialog.requireActivity())
            .inflate(R.layout.layout_native_small_media_full_ads, null) as NativeAdView

        dialog.binding.frNativeAds.removeAllViews()
        dialog.binding.frNativeAds.addView(adView)
        v3.a_2.a()
            .o(nativeAd, adView)
    }
}
