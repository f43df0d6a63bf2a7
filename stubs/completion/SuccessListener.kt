// Stand-in for play-services-tasks' internal continuation classes (com.google.android.gms.tasks,
// served, but package-private):
// the continuation run on a task that completed.
package completion

import com.google.android.gms.tasks.Task

fun interface SuccessListener {
    @Throws(Exception::class)
    fun then(task: Task<*>): Any?
}
