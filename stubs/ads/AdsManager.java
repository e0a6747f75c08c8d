// Stand-in for an ad manager of the ads wrapper (com.nlbn.ads, renamed; not served): no ad is ever
// loaded.
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import adconfig.BannerConfig;

public class AdsManager {
    private static final AdsManager instance = new AdsManager();

    public static AdsManager getInstance() {
        return instance;
    }

    public boolean isAdEnabled() {
        return false;
    }

    /** Never reports a loaded ad. */
    public void loadNative(Activity activity, AdCallback callback, String adUnitId) {
    }

    public void loadBanner(Activity activity, ViewGroup banner, ViewGroup shimmer,
            BannerConfig config) {
    }
}
