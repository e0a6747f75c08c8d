// Stand-in for an AppLovin SDK internal (the SDK is not served here): the logger that
// android/support/v4/media/b_2 and f_2 write to. It logs nothing.
package com.applovin.impl.sdk;

public class t_2 {
    public void a(String tag, String message) {
    }

    public void d(String tag, String message) {
    }
}
