// Stand-in for Google Mobile Ads' NativeAd (play-services-ads, not served); never created.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
