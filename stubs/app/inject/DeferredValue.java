// Stand-in for Firebase's Deferred (not served here) as app/delegate/DelegatingCallback names it.
package app.inject;

public interface DeferredValue {
    /** Told when the deferred value becomes available. */
    interface Handler<T> {
        void registerRemoteConfigRollouts(ValueProvider<T> rc);
    }
}
