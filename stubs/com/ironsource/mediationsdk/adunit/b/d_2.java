// Stand-in for an IronSource SDK internal (the SDK is not served here): the value factory that
// android/support/v4/media/b_2.e calls. It builds nothing.
package com.ironsource.mediationsdk.adunit.b;

public class d_2 {
    public static Object a_2(int first, int second) {
        return null;
    }
}
