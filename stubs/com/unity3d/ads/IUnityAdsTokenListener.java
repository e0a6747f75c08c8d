// Stand-in for Unity Ads' IUnityAdsTokenListener (the SDK is not served here): a type that
// androidx/activity/k_2 only casts to.
package com.unity3d.ads;

/**
 * Declares no method, unlike Unity Ads, whose listener receives the token.
 */
public interface IUnityAdsTokenListener {
}
