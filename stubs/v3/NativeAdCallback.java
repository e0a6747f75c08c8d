// Stand-in for an ad manager and native callback base of the ads wrapper (com.nlbn.ads, renamed;
// not served): no ad is ever loaded or shown, no loading dialog is ever open.
package v3;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import qc.AdUnitModel;
import rc.AdLoadCallback;

public class NativeAdCallback {
    private static final NativeAdCallback instance = new NativeAdCallback();

    /** The ad loading dialog; none. */
    public Dialog c;

    public static NativeAdCallback getAdManager() {
        return instance;
    }

    public void onAdFailedToLoad() {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    /** Whether a splash ad is pending: never. */
    public boolean i() {
        return false;
    }

    public boolean k() {
        return false;
    }

    /** Shows nothing and lets the flow go on. */
    public void l(Activity activity, String adUnitId, AdLoadCallback callback) {
        callback.onNextAction();
        callback.onAdClosed();
    }

    public void m(Activity activity, ViewGroup banner, ViewGroup shimmer, AdUnitModel config) {
    }

    public void n(Activity activity, NativeAdCallback callback, String adUnitId) {
    }

    public void o(NativeAd nativeAd, NativeAdView adView) {
    }
}
