// Stand-in for play-services-tasks' internal continuation classes (com.google.android.gms.tasks,
// served, but package-private):
// the listener told of a completed task, which it may read for its result or its failure.
package completion

fun interface OnCompleteListener {
    fun onComplete(task: Any?)
}
