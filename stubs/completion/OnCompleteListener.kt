// Stand-in for play-services-tasks' internal continuation classes (com.google.android.gms.tasks,
// served, but package-private):
// the listener told the result of a completed task.
package completion

fun interface OnCompleteListener {
    fun onComplete(result: Any?)
}
