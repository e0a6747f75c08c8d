// Stand-in for androidx.profileinstaller's ProfileInstaller (not on the class path; kept out of
// androidx's package): the profile write that androidx/activity/k_2 kind 1 starts. It writes
// nothing.
package profileinstaller;

import android.content.Context;
import java.util.concurrent.Executor;

public class c_2 {
    public static Object a;

    public static void b(Context context, Executor executor, Object diagnostics, boolean force) {
    }
}
