// Stand-in for an AppLovin SDK internal (the SDK is not served here): the task that
// androidx/activity/k_2 runs on it. It does nothing.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 target) {
    }
}
