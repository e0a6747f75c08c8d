// Stand-in for an interstitial callback base of the ads wrapper (com.nlbn.ads, renamed; not
// served). The hooks do nothing until overridden.
package rc;

import com.google.android.gms.ads.LoadAdError;

public class AdLoadCallback {
    public void onAdShown() {
    }

    public void onAdClosed() {
    }

    public void onNextAction() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
