// Stand-in for an AppLovin SDK internal (the SDK is not served here): the task that
// androidx/activity/j_2 runs on it. It does nothing.
package com.applovin.impl.sdk;

public class n_2 {
    public static void i(n_2 target) {
    }
}
