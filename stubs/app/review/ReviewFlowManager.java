// Stand-in for Play Core's in-app review manager (renamed internals; not served): holds the
// service and the handler the launch result comes back on.
package app.review;

import android.os.Handler;
import android.os.Looper;

public class ReviewFlowManager {
    public final ReviewService reviewService;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewFlowManager(ReviewService reviewService) {
        this.reviewService = reviewService;
    }
}
