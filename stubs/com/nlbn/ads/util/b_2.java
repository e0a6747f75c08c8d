// Stand-in for the ads wrapper's app-open ad manager (com.nlbn.ads, not served): shows nothing.
package com.nlbn.ads.util;

import callback.AdLoadCallback;

public class b_2 {
    private static final b_2 instance = new b_2();

    public static b_2 d() {
        return instance;
    }

    /** Would skip the app-open ad on that activity; no ad is shown anyway. */
    public void b(Class<?> activityClass) {
    }

    /** Would be called back when an app-open ad closes; none ever shows. */
    public void e(AdLoadCallback callback) {
    }
}
