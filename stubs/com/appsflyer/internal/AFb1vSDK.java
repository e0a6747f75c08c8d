// Stand-in for an AppsFlyer SDK internal (the SDK is not served here): the task that
// androidx/activity/k_2 runs on it. It does nothing.
package com.appsflyer.internal;

public class AFb1vSDK {
    public static void d(AFb1vSDK target) {
    }
}
