// Stand-in for an IronSource SDK internal (the SDK is not served here): the test-suite object
// whose flag androidx/activity/k_2 sets, and its UI-ready callback (app/activity/DispatchRunnable).
package com.ironsource.mediationsdk.testSuite.e;

public class b_2 {
    public boolean f;

    /** Told when the test-suite UI is ready. */
    public interface b {
        void onUIReady();
    }
}
