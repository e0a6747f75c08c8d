// Stand-in for an ad-condition check of the ads glue (renamed; not served): ads are never shown.
package app.util;

import android.app.Activity;

public class AdGate {
    public static boolean canShow(Activity activity) {
        return false;
    }
}
