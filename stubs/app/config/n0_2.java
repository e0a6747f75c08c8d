// Stand-in for a Firebase Messaging internal (not served here): the pending intent binding that
// androidx/activity/k_2 kind 9 completes.
package app.config;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public class n0_2 {
    /** One pending intent (a) and its completion (b). */
    public static class a_2 {
        public Intent a;
        public TaskCompletionSource<Void> b;
    }
}
