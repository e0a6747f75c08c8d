// Stand-in for the ads wrapper's Application base (com.nlbn.ads, renamed; not served): starts no
// SDK; the app supplies its ad ids and hooks.
package ads;

import android.app.Application;

public abstract class AdsApplication extends Application {
    public abstract String getAppOpenResumeId();

    public abstract boolean isAdsDisabled();

    public abstract String getAdjustToken();

    public abstract void trackRevenue(double value, String currency);

    public abstract void onAdLoaded();

    public abstract void onAdFailed();

    public abstract void onAdShown();
}
