// Stand-in for play-services-tasks' continuation listeners (com.google.android.gms.tasks, served,
// but package-private): it waits on a task, runs the continuation on its outcome and completes
// its own result with what that gives.
package tasks

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource

class ContinuationListener(val continuation: Any, val result: TaskResult) :
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener {

    /**
     * Passes the value on unchanged and never runs the continuation, while play-services-tasks
     * completes with what the continuation returns.
     */
    override fun onSuccess(value: Any?) {
        result.setValue(value)
    }

    override fun onFailure(e: Exception) {
        fail(e)
    }

    override fun onCanceled() {
        cancel()
    }

    fun fail(e: Exception) {
        result.setError(e)
    }

    fun cancel() {
        result.source.trySetException(java.util.concurrent.CancellationException())
    }

    class TaskResult(val source: TaskCompletionSource<Any?> = TaskCompletionSource()) {
        fun setValue(value: Any?) {
            source.trySetResult(value)
        }

        fun setError(e: Exception) {
            source.trySetException(e)
        }
    }
}
