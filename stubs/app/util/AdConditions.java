// Stand-in for an ad-condition check of the ads glue (renamed; not served): ads are never shown.
package app.util;

import android.content.Context;

public class AdConditions {
    public static boolean canLoadAds(Context context) {
        return false;
    }
}
