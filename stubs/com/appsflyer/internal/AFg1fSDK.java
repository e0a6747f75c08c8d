// Stand-in for an AppsFlyer SDK internal (the SDK is not served here): the element type that
// androidx/activity/j_2 passes to AFLogger.c.
package com.appsflyer.internal;

public class AFg1fSDK {
}
