// Stand-in for an ad manager and callback interface of the ads wrapper (com.nlbn.ads, renamed; not
// served): no ad is ever loaded or shown.
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

import callback.AdLoadCallback;
import config.BannerConfig;
import nativeads.NativeAdLoader;

public interface AdManagerCallback {
    static AdManagerCallback instance() {
        return new AdManagerCallback() {
        };
    }

    default void onAdImpression() {
    }

    default void onNativeAdLoaded(NativeAd nativeAd) {
    }

    default void onAdFailed() {
    }

    default boolean k() {
        return false;
    }

    /** Shows nothing and lets the flow go on. */
    default void l(Activity activity, String adUnitId, AdLoadCallback callback) {
        callback.onNextAction();
        callback.onAdClosed();
    }

    default void m(Activity activity, ViewGroup banner, ViewGroup shimmer, BannerConfig config) {
    }

    default void n(Activity activity, AdManagerCallback callback, String adUnitId) {
    }

    default void n(Activity activity, NativeAdLoader callback, String adUnitId) {
    }
}
