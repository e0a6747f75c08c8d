// Stand-in for an ad-condition check of the ads glue (renamed; not served): ads are never shown.
package conditions;

import android.app.Activity;

public class AdConditions {
    public static boolean canShowAds(Activity activity) {
        return false;
    }
}
