// Stand-in for a Facebook SDK internal (the SDK is not served here): the app-settings lookup that
// app/analytics/RestrictiveParamManager reads its rules from (field m). No settings are known.
package com.facebook.internal;

public class p {
    public String m;

    public static p h(String applicationId, boolean forceRequery) {
        return null;
    }
}
