// Stand-in for a Crashlytics internal (not served here): the task that writes rollout
// assignments, queued by app/crashlytics/RolloutsStateUpdater. It writes nothing.
package p9;

import java.util.List;

public class l_2 implements Runnable {
    public l_2(m_2 metadata, List<j_2> assignments) {
    }

    @Override
    public void run() {
    }
}
