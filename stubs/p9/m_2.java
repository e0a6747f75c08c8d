// Stand-in for a Crashlytics internal (not served here): the user metadata that
// app/crashlytics/RolloutsStateUpdater updates (f: the rollouts, b: the worker).
package p9;

import java.util.Collections;
import java.util.List;

public class m_2 {
    public final Rollouts f = new Rollouts();
    public final Worker b = new Worker();

    /** The stored rollout assignments. */
    public static class Rollouts {
        public boolean b(List<j_2> assignments) {
            return false;
        }

        public List<j_2> a() {
            return Collections.emptyList();
        }
    }

    /** Runs persistence work. */
    public static class Worker {
        public void a(Runnable task) {
        }
    }
}
