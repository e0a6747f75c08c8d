// Stand-in for a native-ad manager and callback base of the ads wrapper (com.nlbn.ads, renamed;
// not served): a load never reports an ad.
package ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.AdManager;

public class NativeCallback {
    private static final NativeCallback instance = new NativeCallback();

    public static NativeCallback admob() {
        return instance;
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad() {
    }

    public boolean k() {
        return false;
    }

    public void n(Activity activity, NativeCallback callback, String adUnitId) {
    }

    public void n(Activity activity, AdManager callback, String adUnitId) {
    }

    public void o(NativeAd nativeAd, NativeAdView adView) {
    }
}
