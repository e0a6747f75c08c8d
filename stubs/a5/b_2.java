// Stand-in for a Facebook SDK internal (the SDK is not served here): the codeless-indexing state
// that androidx/activity/j_2 kind 9 reads and writes.
package a5;

import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 {
    public static final AtomicBoolean g = new AtomicBoolean();
    public static String e;
    public static Indexer d;
    public static boolean h;

    public static String a() {
        return null;
    }

    /** The view indexer. */
    public interface Indexer {
        void c();
    }
}
