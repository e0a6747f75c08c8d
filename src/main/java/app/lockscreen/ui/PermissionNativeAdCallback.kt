/*
 * Places a native ad view into the permission screen's frameContainer, clearing the frame both on
 * load and on failure.
 */
package app.lockscreen.ui

import ads.AdCallback
import android.view.LayoutInflater
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.PermissionActivity

/**
 * Fills the permission screen's ad frame with a loaded native ad, or empties it on failure.
 */
class PermissionNativeAdCallback(private val activity: PermissionActivity) : AdCallback() {
    override fun onLoadFailed() {
        activity.binding.frameContainer.removeAllViews()
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Inflated without a parent, so the frame's default layout params apply when it is added.
        val adView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
        // Clearing first leaves only one ad view if ads load more than once.
        activity.binding.frameContainer.removeAllViews()
        activity.binding.frameContainer.addView(adView)
        AdCallback.getInstance().o(nativeAd, adView)
    }
}
