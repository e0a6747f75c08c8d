// Stand-in for Firebase's Provider (not served here): the value that app/activity/CallbackAdapter
// is handed.
package app.inject;

public interface Provider {
    Object get();
}
