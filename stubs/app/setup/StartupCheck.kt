// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the step that builds its missing
// dependency containers for a configuration.
package app.setup

import app.config.StartupConfig

class StartupCheck(val config: StartupConfig)
