// Stand-in for Play Core's in-app review service client (renamed internals; not served): the Play
// Store service is never reachable here, so connector is null and every review request fails.
package app.review;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.playcore.PlayCoreLogger;

public class ReviewService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");

    public final String packageName;
    /** The connection to the Play Store service; none. */
    public Connector connector;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
    }

    /** A connection to the Play Store service, with the requests waiting for it. */
    public static class Connector {
        public final Object lock = new Object();
        public final Set<TaskCompletionSource<?>> pendingSources = new HashSet<>();
        public final AtomicInteger connectionCount = new AtomicInteger();
        public final PlayCoreLogger logger = ReviewService.logger;

        public Handler handler() {
            return new Handler(Looper.getMainLooper());
        }
    }
}
