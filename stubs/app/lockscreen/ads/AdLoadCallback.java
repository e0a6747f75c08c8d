// Stand-in for an interstitial callback base of the ads wrapper (com.nlbn.ads, renamed; not
// served). The hooks do nothing until overridden.
package app.lockscreen.ads;

public class AdLoadCallback {
    public void markStart() {
    }

    public void closeActivity() {
    }
}
