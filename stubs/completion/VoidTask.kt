// Stand-in for play-services-tasks' internal continuation classes (com.google.android.gms.tasks,
// served, but package-private):
// the task a continuation completes, through a completion source.
package completion

import com.google.android.gms.tasks.TaskCompletionSource

class VoidTask(val source: TaskCompletionSource<Any?> = TaskCompletionSource()) {
    fun setResult(result: Any?) {
        source.trySetResult(result)
    }

    fun setException(e: Exception) {
        source.trySetException(e)
    }

    fun cancel() {
        // Fails the task rather than canceling it, so isCanceled() stays false.
        source.trySetException(java.util.concurrent.CancellationException())
    }
}
