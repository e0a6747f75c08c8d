// Stand-in for a Unity Ads internal (the SDK is not served here): the task that
// androidx/activity/k_2 runs on it. It does nothing.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(ScarBannerContainer container) {
    }
}
