// Stand-in for an ad-condition check of the ads glue (renamed; not served): ads are never shown.
package app.lockscreen;

import android.app.Activity;

public class LockStatus {
    public static boolean isReady(Activity activity) {
        return false;
    }
}
