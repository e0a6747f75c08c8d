// Stand-in for a native/banner manager and callback base of the ads wrapper (com.nlbn.ads,
// renamed; not served): a load never reports an ad, banners do nothing.
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import banner.BannerConfig;

public class AdCallback {
    private static final AdCallback instance = new AdCallback();

    public static AdCallback getInstance() {
        return instance;
    }

    public void onLoadFailed() {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public boolean k() {
        return false;
    }

    public void n(Activity activity, AdCallback callback, String adUnitId) {
    }

    public void o(NativeAd nativeAd, NativeAdView adView) {
    }

    public void m(Activity activity, ViewGroup banner, ViewGroup shimmer, BannerConfig config) {
    }
}
