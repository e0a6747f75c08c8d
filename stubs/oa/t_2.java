// Stand-in for a Firebase Messaging internal (not served here): the call that
// androidx/activity/j_2 kind 12 makes with the app context. It does nothing.
package oa;

import android.content.Context;

public class t_2 {
    public static void a(Context context) {
    }
}
