// Stand-in for the Firebase Remote Config client (renamed; firebase-config not served): fetches
// nothing; fetchAndActivate() completes at once with false (nothing new activated).
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class RemoteConfigClient {
    private static final RemoteConfigClient instance = new RemoteConfigClient();

    public static RemoteConfigClient getInstance() {
        return instance;
    }

    /** Runs each task at once on the calling thread. */
    public Executor getExecutor() {
        return Runnable::run;
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /**
     * Typed Task<Object> holding a Boolean, where Firebase's fetchAndActivate is typed
     * Task<Boolean>.
     */
    public Task<Object> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
