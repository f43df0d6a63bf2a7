// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the task its setup queues on its own
// handler to run once the setup call has returned; it counts the completed setups.
package app.setup

import java.util.concurrent.atomic.AtomicInteger

class PostStartupTask : Runnable {
    override fun run() {
        completed.incrementAndGet()
    }

    companion object {
        val completed = AtomicInteger()
    }
}
