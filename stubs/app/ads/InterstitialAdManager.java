// Stand-in for an interstitial manager of the ads wrapper (com.nlbn.ads, renamed; not served): no
// ad is ever loaded or shown.
package app.ads;

import android.app.Activity;

import callback.AdLoadCallback;

public class InterstitialAdManager {
    public static final InterstitialAdManager instance = new InterstitialAdManager();

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing and lets the flow go on. */
    public void show(Activity activity, String adUnitId, AdLoadCallback callback) {
        callback.onNextAction();
        callback.onAdClosed();
    }

    /** Shows nothing and lets the flow go on. */
    public void show(Activity activity, String adUnitId, ads.AdLoadCallback callback) {
        callback.onAdClosed();
    }
}
