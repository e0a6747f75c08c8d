// Stand-in for a Unity Ads internal (the SDK is not served here): the token request that
// androidx/activity/k_2 runs. It does nothing.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public class UnityAdsImplementation {
    public static void a(IUnityAdsTokenListener listener) {
    }
}
