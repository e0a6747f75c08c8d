/*
 * Places a native ad in the language screen's frNativeAds container, inflating one of two layouts
 * according to the boolean from v3.a_2.a().k(), then passes the ad and the view to that object's
 * o.
 */
package app.lockscreen.ui

import android.view.LayoutInflater
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.LanguageActivity

class LanguageNativeAdListener(val activity: LanguageActivity) :
  v3.a_2() {
  override fun c() {
    activity.binding.frNativeAds.removeAllViews()
  }

  override fun g(nativeAd: NativeAd) {
    val adView =
      if (v3.a_2.a()
          .k()
      ) { LayoutInflater.from(activity).inflate(R.layout.layout_native_language_full_ads, null)
      } else {
        LayoutInflater.from(activity).inflate(R.layout.layout_native_bottom, null)
      }
    activity.binding.frNativeAds.removeAllViews()
    activity.binding.frNativeAds.addView(adView)
    // Both layouts must have a NativeAdView root, or this cast throws ClassCastException.
    v3.a_2.a()
      .o(nativeAd, adView as NativeAdView)
  }
}
