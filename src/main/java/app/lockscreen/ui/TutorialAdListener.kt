package app.lockscreen.ui

import android.view.LayoutInflater
import app.ui.binding.OnboardingBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evretia.gartelor.applock.lockscreen.R
import com.evretia.gartelor.applock.lockscreen.view.TutorialActivity
import nativeads.NativeAdLoader

/**
 * This fills or clears the onboarding ad slot. Both outcomes clear nativeAdLoading.
 */
class TutorialAdListener(val activity: TutorialActivity) : NativeAdLoader() {
    override fun onNativeAdFailed() {
        // <-- Đánh dấu là quảng cáo không còn đang load -->
        this.activity.nativeAdLoading = false
        // <-- Xóa tất cả các child trong frame container khi quảng cáo thất bại -->
        // <-- Cần phải ép kiểu binding để truy cập đúng binding -->
        (this.activity.binding as OnboardingBinding).frameContainer.removeAllViews()
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // <-- Đánh dấu là quảng cáo đã load xong -->
        this.activity.nativeAdLoading = false

        // <-- Xác định layout của quảng cáo tùy theo chế độ normal hoặc full ads -->
        val adViewLayout = if (NativeAdLoader.instance().isNormalMode) {
            // <-- Sử dụng layout cho chế độ normal -->
            LayoutInflater.from(activity).inflate(R.layout.layout_native_language_full_ads,null as android.view.ViewGroup?)
        } else {
            // <-- Sử dụng layout cho chế độ full ads -->
            LayoutInflater.from(activity).inflate(R.layout.layout_native_bottom, null as android.view.ViewGroup?)
        }

        // <-- Xóa tất cả các child trong frame container -->
        // <-- Cũng cần ép kiểu binding ở đây để truy cập đúng binding -->
        (this.activity.binding as OnboardingBinding).frameContainer.removeAllViews()

        // <-- Thêm layout quảng cáo vào frame container -->
        (this.activity.binding as OnboardingBinding).frameContainer.addView(adViewLayout)

        // <-- Điền thông tin quảng cáo vào layout -->
        NativeAdLoader.instance().populateNativeAd(nativeAd, adViewLayout as NativeAdView)
    }
}
