// Stand-in for IronSource's ErrorBuilder (the SDK is not served here): builds the init error of
// app/activity/DispatchRunnable kind 5.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class ErrorBuilder {
    public static IronSourceError buildInitFailedError(String message, String adUnit) {
        return new IronSourceError();
    }
}
