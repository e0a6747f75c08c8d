// Stand-in for the ads wrapper's consent helper (com.nlbn.ads, not served): ads may never be
// requested, and the consent request only hands control back to its caller.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

public class e {
    private static final e instance = new e();

    /** Consent information to reset; none is held. */
    public Consent b;

    public static e f(Context context) {
        return instance;
    }

    /** Whether ads may be requested: never. */
    public boolean c() {
        return false;
    }

    public boolean d() {
        return false;
    }

    public boolean e() {
        return false;
    }

    /** Calls {@code callback} once, at once. */
    public void g(Activity activity, Runnable callback) {
        callback.run();
    }

    public interface Consent {
        void reset();
    }
}
