// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its logger as the geofence code spells it;
// it reports through logging.EventLogger.
package app.log

import logging.EventLogger

object Logger {
    fun log(event: Any, persist: Boolean) = EventLogger.Default.report(event, persist)
}
