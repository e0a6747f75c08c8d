// Stand-in for an ad-condition check of the ads glue (renamed; not served): ads are never shown.
package helper;

import android.content.Context;

public class AdsUtils {
    public static boolean canShowAds(Context context) {
        return false;
    }
}
