// Stand-in for an interstitial manager of the ads wrapper (com.nlbn.ads, renamed; not served): no
// ad is ever loaded or shown.
package app.ads;

import android.app.Activity;

import ads.AdLoadCallback;

public class AdsManager {
    private static final AdsManager instance = new AdsManager();

    public static AdsManager getInstance() {
        return instance;
    }

    public boolean k() {
        return false;
    }

    /** Shows nothing and lets the flow go on. */
    public void l(Activity activity, String adUnitId, AdLoadCallback callback) {
        callback.onAdClosed();
    }

    /** Shows nothing and lets the flow go on. */
    public void l(Activity activity, String adUnitId, rc.AdLoadCallback callback) {
        callback.onNextAction();
        callback.onAdClosed();
    }
}
