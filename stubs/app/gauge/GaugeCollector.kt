// Stand-in for Firebase Performance's gauge collectors (firebase-perf, not served): one reading is
// taken per sample time and the readings are kept until they are sent.
package app.gauge

import app.timing.SampleTime
import java.util.concurrent.ConcurrentLinkedQueue

abstract class GaugeCollector {
    val collected = ConcurrentLinkedQueue<Any>()

    /** The reading at [time], or null when none could be taken. */
    abstract fun collect(time: SampleTime): Any?
}
