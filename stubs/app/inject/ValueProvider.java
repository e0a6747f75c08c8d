// Stand-in for Firebase's Provider (not served here) as app/delegate/DelegatingCallback names it.
package app.inject;

public interface ValueProvider<T> {
    T get();
}
