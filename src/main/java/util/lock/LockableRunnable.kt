/*
 * Pairs a run action with a separate unlock action.
 */
package util.lock

interface LockableRunnable {
    fun run()

    fun unlock()
}
