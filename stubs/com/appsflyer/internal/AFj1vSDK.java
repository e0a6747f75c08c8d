// Stand-in for an AppsFlyer SDK internal (the SDK is not served here): the task that
// androidx/activity/j_2 and k_2 run on it. It does nothing.
package com.appsflyer.internal;

public class AFj1vSDK {
    public static void c(AFj1vSDK target) {
    }
}
