// Stand-in for the ads wrapper's task runnable (renamed; not served here): the app-open ad state it
// re-enables is never used, as no ad is ever shown.
package tasks;

public class IndexedRunnable implements Runnable {
    public IndexedRunnable(int kind) {
    }

    @Override
    public void run() {
    }
}
