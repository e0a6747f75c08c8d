// Stand-in for Unity Ads' BannerView (the SDK is not served here): the task that
// androidx/activity/j_2 runs on it. It does nothing.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(BannerView view) {
    }
}
