/*
 * Runs a deferred action picked by kind, casting target and extra to whatever that kind expects:
 * an event delivered to a CacheableEventHandler, a provider added to a DeferredSet, or a string
 * passed to a StringChannel listener.
 */
package app.tasks

import callbacks.StringChannel
import components.DeferredSet
import events.CacheableEventHandler
import com.google.firebase.inject.Provider as ValueProvider

class DispatchTask(
    val target: Any?,
    val kind: Int,
    val extra: Any?
) : Runnable {
    // To add or reorder a task, add a new element to the Kind, like below. Don't forget to
    // add a run() block too.
    object Kind {
        // Handle EventPost events
        val EVENT = 0
        val ADD_TO_SET = 1
        val STRING_VALUE = 2
    }

    override fun run() {
        when (kind) {
            Kind.EVENT -> {
                val post = extra as EventPostTask
                (target as CacheableEventHandler).handleEvent(post.context, post.eventName, post.eventData)
            }
            Kind.ADD_TO_SET -> {
                val set = target as DeferredSet<Any?>
                val provider = extra as ValueProvider<Any?>
                // until the values are resolved, the provider itself is kept
                synchronized(set) {
                    // Null values means the set is unresolved, so the provider is queued without
                    // calling get(); holding the set's lock keeps the check and the add together.
                    if (set.values == null) {
                        set.pending.add(provider)
                    } else {
                        set.values.add(provider.get())
                    }
                }
            }
            else -> {
                (target as StringChannel.Listener).onValue(extra as String?)
            }
        }
    }
}
