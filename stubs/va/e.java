// Stand-in for a Firebase interop internal (not served here): the rollouts state that
// app/crashlytics/RolloutsStateUpdater reads. It holds no assignment.
package va;

import java.util.Collection;
import java.util.Collections;

public class e {
    public Collection<Assignment> a() {
        return Collections.emptyList();
    }

    /** One rollout assignment: c rollout id, a variant id, b parameter key, e value, d version. */
    public static class Assignment {
        public String c() {
            return "";
        }

        public String a() {
            return "";
        }

        public String b() {
            return "";
        }

        public String e() {
            return "";
        }

        public long d() {
            return 0L;
        }
    }
}
