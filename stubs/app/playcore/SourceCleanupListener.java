// Stand-in for Play Core's pending-request cleanup (renamed internals; not served): forgets a
// request once its task completes.
package app.playcore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.review.ReviewDetails;
import app.review.ReviewService;

public class SourceCleanupListener implements OnCompleteListener<ReviewDetails> {
    private final ReviewService.Connector connector;
    private final TaskCompletionSource<ReviewDetails> source;

    public SourceCleanupListener(ReviewService.Connector connector,
            TaskCompletionSource<ReviewDetails> source) {
        this.connector = connector;
        this.source = source;
    }

    @Override
    public void onComplete(Task<ReviewDetails> task) {
        synchronized (connector.lock) {
            connector.pendingSources.remove(source);
        }
    }
}
