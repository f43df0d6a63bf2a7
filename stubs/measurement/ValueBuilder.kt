// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// a builder of named values, and what binds a value to a name on a copy of one.
package measurement

class ValueBuilder(values: Map<String?, Any?> = emptyMap()) {
    val values = LinkedHashMap(values)

    fun copy(): ValueBuilder = ValueBuilder(values)

    fun put(name: String?, value: Any?) {
        values[name] = value
    }
}

interface ValueBinder {
    fun bind(value: Any?): ValueBuilder
}
