// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its error reporting as the web-view
// loader spells it; it writes through logging.EventLogger.
package app.logging

import logging.EventLogger

object ErrorReporter {
    fun report(target: Any?, level: Int, event: Any) = EventLogger.log(target, level, event)
}
