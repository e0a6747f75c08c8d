// Stand-in for an interstitial callback base of the ads wrapper (com.nlbn.ads, renamed; not
// served): a() shown, b(error) failed, c() go on. Java, so b may be overridden with a nullable or
// a non-null error.
package rc;

import com.google.android.gms.ads.LoadAdError;

public class a_2 {
    public void a() {
    }

    public void b(LoadAdError error) {
    }

    public void c() {
    }
}
