// Stand-in for an AppLovin SDK internal (the SDK is not served here): the two tasks that
// androidx/activity/j_2 and k_2 run on it. They do nothing.
package com.applovin.impl.sdk;

public class k_2 {
    public static void n(k_2 target) {
    }

    public static void h(k_2 target) {
    }
}
