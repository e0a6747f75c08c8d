// Stand-in for an ad manager and native callback base of the ads wrapper (com.nlbn.ads, renamed;
// not served): no ad is ever loaded or shown.
package ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

import callback.AdLoadCallback;

public class AdsHelper {
    private static final AdsHelper instance = new AdsHelper();

    public static AdsHelper getInstance() {
        return instance;
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdComplete() {
    }

    public boolean isAdsEnabled() {
        return false;
    }

    /** Shows nothing and lets the flow go on. */
    public void showInterstitial(Activity activity, String adUnitId, AdLoadCallback callback) {
        callback.onNextAction();
        callback.onAdClosed();
    }
}
