// Stand-in for an SDK lock helper (not served here): the guarded-section role of
// app/activity/CallbackAdapter and app/delegate/DelegatingCallback.
package app.sync;

public class SyncGuard {
    /** The code to run under the guard. */
    public interface CriticalSection {
        Object execute();
    }
}
