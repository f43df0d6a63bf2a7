// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): writing one log event, as the logging
// handler calls it; it writes through logging.EventLogger.
package eventlog

import logging.EventLogger

fun logEvent(scope: Any?, level: Int, event: Any) = EventLogger.log(scope, level, event)
