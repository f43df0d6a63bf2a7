/*
 * Runs a batch of work in one go: either a list of Runnables, with every LaunchActivityTask run
 * first and the rest after it in their original order, or a single BatchFlusher flush.
 */
package app.tasks

import util.BatchFlusher
import java.util.ArrayList

class RunnableBatch : Runnable {
    val kind: Int
    val source: Any?

    constructor(runnables: ArrayList<*>?) {
        kind = 0
        source = runnables
    }

    constructor(flushable: BatchFlusher?) {
        kind = 1
        source = flushable
    }

    override fun run() {
        when (kind) {
            0 -> {
                val runnables = source as List<*>
                val launches = runnables.filterIsInstance<LaunchActivityTask>()
                //first, just launch any activities that were recorded
                launches.onEach {
                    it.run()
                }
                // Each remaining element must be a Runnable or the cast fails; an empty launch
                // list skips the filtering step.
                val remains = if (launches.isEmpty()) runnables.toList() else runnables.filter { it !in launches }
                remains.onEach {
                    (it as Runnable).run()
                }
            }
            else -> {
                (source as BatchFlusher).flush()
            }
        }
    }
}
