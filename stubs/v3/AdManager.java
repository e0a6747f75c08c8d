// Stand-in for a banner manager of the ads wrapper (com.nlbn.ads, renamed; not served): banners do
// nothing.
package v3;

import android.app.Activity;
import android.view.ViewGroup;

import qc.BannerConfig;

public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void loadBanner(Activity activity, ViewGroup banner, ViewGroup shimmer,
            BannerConfig config) {
    }
}
