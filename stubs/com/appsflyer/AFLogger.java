// Stand-in for AppsFlyer's AFLogger (the SDK is not served here): the two calls that
// androidx/activity/j_2, k_2 and app/activity/DispatchRunnable make. They do nothing.
package com.appsflyer;

import com.appsflyer.internal.AFg1fSDK;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AFLogger {
    public static void b(Function1<Object, Unit> callback) {
    }

    public static void c(AFg1fSDK[] entries) {
    }
}
