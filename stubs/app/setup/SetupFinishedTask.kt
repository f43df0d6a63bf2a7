// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the task posted on the UI handler once
// the setup for a configuration has been queued; it records that configuration as set up.
package app.setup

import app.config.StartupConfig

class SetupFinishedTask(private val config: StartupConfig) : Runnable {
    override fun run() {
        current = config
    }

    companion object {
        @Volatile
        var current: StartupConfig? = null
    }
}
