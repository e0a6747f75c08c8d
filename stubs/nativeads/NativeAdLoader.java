// Stand-in for a native-ad manager and callback base of the ads wrapper (com.nlbn.ads, renamed;
// not served): in normal (no-ad) mode, filling nothing.
package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdLoader {
    private static final NativeAdLoader instance = new NativeAdLoader();

    public static NativeAdLoader instance() {
        return instance;
    }

    public void onNativeAdFailed() {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    /** Normal mode: the screens show their no-ad images. */
    public boolean isNormalMode() {
        return true;
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
    }
}
