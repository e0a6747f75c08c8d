// Stand-in for a Firebase Messaging internal (not served here): the preferences that
// androidx/activity/j_2 kind 12 reads the stored retention flag from.
package oa;

import android.content.Context;
import android.content.SharedPreferences;

public class v_2 {
    public static SharedPreferences a(Context context) {
        return null;
    }
}
