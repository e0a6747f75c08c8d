// Stand-in for an ad manager of the ads wrapper (com.nlbn.ads, renamed; not served): no ad is ever
// loaded or shown.
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import adsconfig.BannerConfig;
import callback.AdLoadCallback;
import rc.a_2;

public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void loadBanner(Activity activity, ViewGroup banner, ViewGroup shimmer,
            BannerConfig config) {
    }

    public boolean canShowInterstitial() {
        return false;
    }

    public boolean isRewardInter() {
        return false;
    }

    /** Shows nothing and lets the flow go on. */
    public void showInterstitial(Activity activity, String adUnitId, AdLoadCallback callback) {
        callback.onNextAction();
        callback.onAdClosed();
    }

    /** Shows nothing and lets the flow go on. */
    public void showInterstitialAd(Activity activity, String adUnitId, a_2 callback) {
        callback.c();
    }
}
