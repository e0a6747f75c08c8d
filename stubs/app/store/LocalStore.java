// Stand-in for an SDK local store (not served here): queried by app/delegate/DelegatingCallback.
// It holds nothing.
package app.store;

public class LocalStore {
    public Object query() {
        return null;
    }
}
