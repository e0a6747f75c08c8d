// Stand-in for a Facebook SDK internal (the SDK is not served here): the SDK's application context
// that androidx/activity/j_2 kind 9 reads. There is none.
package x4;

import android.content.Context;

public class r_2 {
    public static Context a() {
        return null;
    }
}
