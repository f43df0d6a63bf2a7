// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// a task scheduled to fire later; scheduledAt is 0 when nothing is scheduled.
package measurement

class DelayedTask(private val action: Runnable) {
    @Volatile
    var scheduledAt = 0L

    fun fire() {
        action.run()
    }
}
