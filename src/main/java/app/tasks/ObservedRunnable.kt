package app.tasks

import app.session.Session
import com.airbnb.lottie.utils.Logger
import com.emarsys.core.app.AppLifecycleObserver
import lottie.CompositionTask
import messaging.PreferencesQueue

// kind selects which of the bundled tasks this runnable performs.
class ObservedRunnable(val target: Any, val kind: Int) : Runnable {
    /**
     * kind 0 expects a CompositionTask target, 1 an AppLifecycleObserver, anything else a PreferencesQueue; a
     * mismatched target throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Delivers a finished task result to the matching listeners.
                val result = (target as CompositionTask<Any?>).result
                // A null result delivers nothing, and no listener runs.
                if (result != null) {
                    val value = result.value
                    // A non-null value counts as success; otherwise only the failure listeners get
                    // the exception.
                    if (value != null) {
                        synchronized(target) {
                            // Looping over a copy lets a listener add or remove listeners without
                            // a ConcurrentModificationException.
                            for (listener in ArrayList(target.successListeners)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        val error = result.exception
                        synchronized(target) {
                            val listeners = ArrayList(target.failureListeners)
                            // With no failure listener the error is only logged, never rethrown.
                            if (listeners.isEmpty()) {
                                Logger.warning(
                                    "Lottie encountered an error but no failure listener was added:",
                                    error
                                )
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(error)
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val observer = target as AppLifecycleObserver
                // A fresh Session is built on every run.
                observer.sessionTracker.startSession(Session())
            }
            else -> {
                val queue = target as PreferencesQueue
                // Holding the lock on queue.internalQueue keeps the list from changing while it is joined.
                synchronized(queue.internalQueue) {
                    // Every entry is followed by the separator, the last one included.
                    queue.sharedPreferences.edit().putString(queue.queueName, queue.internalQueue.joinToString(separator = "") {
                        it + queue.itemSeparator
                    }).commit()
                }
            }
        }
    }
}
