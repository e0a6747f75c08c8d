// Stand-in for the splash ad manager of the ads wrapper (com.nlbn.ads, renamed; not served): holds
// no splash ad and loads none.
package app.ads;

import android.app.Activity;

import ads.AdsHelper;

public class AdsProvider {
    private static final AdsProvider instance = new AdsProvider();

    /** The pending splash ad; none. */
    public Object i;

    public static AdsProvider getInstance() {
        return instance;
    }

    /** Whether a splash interstitial is to be shown: never. */
    public boolean i() {
        return false;
    }

    /** Never reports a loaded ad. */
    public void n(Activity activity, AdsHelper callback, String adUnitId) {
    }
}
