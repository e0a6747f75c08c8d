// Stand-in for a Facebook SDK internal (the SDK is not served here): the attribution identifiers
// that androidx/activity/j_2 kind 9 reads. None are known.
package com.facebook.internal;

import android.content.Context;

public class a_2 {
    public String a() {
        return null;
    }

    /** Looks the identifiers up. */
    public static class a_3 {
        public static a_2 a(Context context) {
            return null;
        }
    }
}
