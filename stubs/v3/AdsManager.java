// Stand-in for an ad manager and native callback base of the ads wrapper (com.nlbn.ads, renamed;
// not served): no ad is ever loaded or shown.
package v3;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import rc.AdLoadCallback;

public class AdsManager {
    private static final AdsManager instance = new AdsManager();

    public static AdsManager instance() {
        return instance;
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailed() {
    }

    public boolean k() {
        return false;
    }

    /** Shows nothing and lets the flow go on. */
    public void l(Activity activity, String adUnitId, AdLoadCallback callback) {
        callback.onNextAction();
        callback.onAdClosed();
    }

    public void n(Activity activity, AdsManager callback, String adUnitId) {
    }

    public void o(NativeAd nativeAd, NativeAdView adView) {
    }
}
