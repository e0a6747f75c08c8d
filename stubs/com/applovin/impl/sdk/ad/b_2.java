// Stand-in for an AppLovin SDK internal (the SDK is not served here): the ad whose bid mapping
// app/delegate/DelegatingCallback forwards to. It maps nothing.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.ql;

public class b_2 {
    public static Object W(b_2 ad, ql bid) {
        return null;
    }
}
