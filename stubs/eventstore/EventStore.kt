// Stand-in for transport-runtime's SQLite event store (com.google.android.datatransport:transport-runtime,
// served, but these parts are package-private): its clock, the function run on its database or on a
// query's cursor, and an event's metadata row.
package eventstore

class EventStore(val clock: Clock = Clock { System.currentTimeMillis() }) {
    fun interface Clock {
        fun time(): Long
    }

    fun interface Function<T, U> {
        fun apply(input: T): U
    }

    data class Metadata(val key: String, val value: String)
}
