// Stand-in for an AppLovin SDK internal (the SDK is not served here): the mediated-ad holder whose
// description android/support/v4/media/f_2 appends to a log line.
package com.applovin.impl.mediation;

public class g_2 {
    public static String c(g_2 ad) {
        return "";
    }
}
