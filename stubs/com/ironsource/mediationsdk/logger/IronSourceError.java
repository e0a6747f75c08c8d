// Stand-in for IronSource's IronSourceError (the SDK is not served here): the error that
// app/activity/DispatchRunnable kind 5 passes to a native-ad listener.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
