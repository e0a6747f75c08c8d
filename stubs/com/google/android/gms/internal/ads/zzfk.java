// Stand-in for a Google Mobile Ads internal (play-services-ads is not served here): the logger
// that android/support/v4/media/f_2.i writes to. It logs nothing.
package com.google.android.gms.internal.ads;

public class zzfk {
    public static void zzf(String tag, String message) {
    }
}
