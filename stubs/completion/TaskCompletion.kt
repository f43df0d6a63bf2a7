// Stand-in for play-services-tasks' internal continuation classes (com.google.android.gms.tasks,
// served, but package-private):
// a continuation waiting on a task, with its success continuation and the listener or task that
// gets the outcome.
package completion

class TaskCompletion(@JvmField val successListener: Any, @JvmField val completionListener: Any?)
