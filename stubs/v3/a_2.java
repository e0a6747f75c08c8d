// Stand-in for an ad manager and native callback base of the ads wrapper (com.nlbn.ads, renamed;
// not served): c() failed, g(ad) loaded. A load never reports an ad; banners do nothing.
package v3;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdLoadCallback;
import qc.c_2;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public void c() {
    }

    public void g(NativeAd nativeAd) {
    }

    public boolean k() {
        return false;
    }

    /** Shows nothing and lets the flow go on. */
    public void l(Activity activity, String adUnitId, AdLoadCallback callback) {
        callback.onAdClosed();
    }

    public void m(Activity activity, ViewGroup banner, ViewGroup shimmer, c_2 config) {
    }

    public void n(Context context, a_2 callback, String adUnitId) {
    }

    public void o(NativeAd nativeAd, NativeAdView adView) {
    }
}
