// Stand-in for a Facebook SDK internal (the SDK is not served here): the app-events flush that
// androidx/activity/j_2 kind 8 calls. It does nothing.
package com.facebook.appevents;

public class j_2 {
    public static void d(q_2 reason) {
    }
}
