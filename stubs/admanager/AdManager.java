// Stand-in for an interstitial manager of the ads wrapper (com.nlbn.ads, renamed; not served): no
// ad is ever loaded or shown.
package admanager;

import android.app.Activity;

import ads.AdLoadCallback;

public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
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
    public void l(Activity activity, String adUnitId, callback.AdLoadCallback callback) {
        callback.onNextAction();
        callback.onAdClosed();
    }
}
