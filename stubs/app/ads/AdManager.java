// Stand-in for an ad manager and native-ad holder base of the ads wrapper (com.nlbn.ads, renamed;
// not served): no ad is ever loaded or shown.
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdLoadCallback;
import rc.a_2;

public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager get() {
        return instance;
    }

    public void onNativeAdFailed() {
    }

    public void setNativeAd(NativeAd nativeAd) {
    }

    public void clearNativeAd() {
    }

    /** Shows nothing and lets the flow go on. */
    public void l(Activity activity, String adUnitId, AdLoadCallback callback) {
        callback.onAdClosed();
    }

    /** Shows nothing and lets the flow go on. */
    public void l(Activity activity, String adUnitId, a_2 callback) {
        callback.c();
    }

    /** Shows nothing and lets the flow go on. */
    public void l(Activity activity, String adUnitId, callback.AdLoadCallback callback) {
        callback.onNextAction();
        callback.onAdClosed();
    }
}
