/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result or throws its
 * exception. A task that is already complete is handled without suspending.
 */
package app.tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

object TaskAwaiter {
    @JvmStatic
    suspend fun <T> await(task: Task<T>): T {
        if (task.isComplete) {
            val e = task.exception
            return when {
                // The exception is checked before cancellation, so a task with both throws its
                // exception.
                e != null -> throw e
                task.isCanceled -> throw CancellationException("Task $task was cancelled normally.")
                else -> task.result
            }
        }
        return suspendCancellableCoroutine { continuation ->
            task.addOnCompleteListener(DirectExecutor, TaskCompletionListener(continuation))
        }
    }
}
