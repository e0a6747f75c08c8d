// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served); never created.
package com.google.android.gms.ads;

public class LoadAdError {
}
