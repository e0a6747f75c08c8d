// Stand-in for Play Core's review-info request (renamed internals; not served): made only for a
// connection, which never exists here.
package app.review;

import com.google.android.gms.tasks.TaskCompletionSource;

public class RequestReviewTask {
    public RequestReviewTask(ReviewService service, TaskCompletionSource<ReviewDetails> source,
            TaskCompletionSource<ReviewDetails> result) {
    }
}
