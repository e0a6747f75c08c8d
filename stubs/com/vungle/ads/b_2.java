// Stand-in for a Vungle SDK internal (the SDK is not served here): the ad view whose impression
// and click hooks app/delegate/DelegatingCallback, app/lockscreen/ui/ClickDispatcher and
// androidx/activity/k_2 call. They do nothing.
package com.vungle.ads;

import android.view.View;

public class b_2 {
    public static void e(b_2 ad, View view) {
    }

    public static void f(b_2 ad, View view) {
    }

    /** Holds the task that androidx/activity/k_2 runs. */
    public static class b {
        public static void f(b_2 ad) {
        }
    }
}
