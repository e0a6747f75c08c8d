// Stand-in for Firebase's Deferred (not served here): the handler role of
// app/activity/CallbackAdapter.
package app.inject;

public interface Deferred {
    /** Told when the deferred value becomes available. */
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
