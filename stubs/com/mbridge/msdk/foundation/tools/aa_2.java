// Stand-in for a Mintegral SDK internal (the SDK is not served here): the logger that
// android/support/v4/media/f_2.j writes to. It logs nothing.
package com.mbridge.msdk.foundation.tools;

public class aa_2 {
    public static void a(String tag, String message) {
    }
}
