// Stand-in for Google Analytics for Firebase's phenotype flags (play-services-measurement
// internals, not callable): the flag values the measurement code reads, each with
// its default until a value is set.
package measurement

import java.util.concurrent.ConcurrentHashMap

object MeasurementFlags {
    private val values = ConcurrentHashMap<String, Any>()

    fun set(name: String, value: Any) {
        values[name] = value
    }

    /** The service-upload flag, off by default. */
    fun serviceUploadFlag(): Any? = values["measurement.upload.service"] ?: false

    /** A numeric flag's value, its default until one is set. */
    fun getLong(name: String, default: Long): Long = (values[name] as? Number)?.toLong() ?: default
}
