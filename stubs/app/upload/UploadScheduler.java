// Stand-in for an SDK upload scheduler (not served here): the store that
// app/activity/CallbackAdapter resets.
package app.upload;

public class UploadScheduler {
    public final Store store = new Store();

    /** The pending uploads. */
    public static class Store {
        public void reset() {
        }
    }
}
