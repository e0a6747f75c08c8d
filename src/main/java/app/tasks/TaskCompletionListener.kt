/*
 * Connects a finished Task to a coroutine continuation. A failure resumes it with the exception, a
 * cancellation cancels it, and a success resumes it with the result.
 */
package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

class TaskCompletionListener<TResult>(
    val continuation: CancellableContinuation<TResult>,
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                // A null cause means the waiting coroutine sees a plain CancellationException.
                continuation.cancel(null)
            } else {
                val value: TResult = task.result
                continuation.resumeWith(Result.success(value))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }
}
