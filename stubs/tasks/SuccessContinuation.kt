// Stand-in for play-services-tasks' SuccessContinuation (com.google.android.gms.tasks, served,
// under another member name): the task that follows a successful one.
package tasks

import com.google.android.gms.tasks.Task

interface SuccessContinuation {
    fun isRawResource(rIdentifier: Any?): Task<Boolean>
}
