// Stand-in for an SDK view (not served here): its pending tasks, run by
// app/activity/DispatchRunnable for any kind above 9. There are none.
package app.lockview;

public class UnlockScreenView {
    /** The view's pending tasks. */
    public static class Tasks {
        public static void runPending(UnlockScreenView view) {
        }
    }
}
