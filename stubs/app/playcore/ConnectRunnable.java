// Stand-in for Play Core's service-connect task (renamed internals; not served): the service can't
// be reached here, so the request fails.
package app.playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.review.RequestReviewTask;
import app.review.ReviewDetails;
import app.review.ReviewService;
import app.review.ReviewUnavailableException;

public class ConnectRunnable implements Runnable {
    private final TaskCompletionSource<ReviewDetails> source;

    public ConnectRunnable(ReviewService.Connector connector,
            TaskCompletionSource<ReviewDetails> source, RequestReviewTask request) {
        this.source = source;
    }

    @Override
    public void run() {
        source.trySetException(new ReviewUnavailableException());
    }
}
