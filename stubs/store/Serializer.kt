// Stand-in for DataStore's Serializer (androidx.datastore.core.Serializer, served, but generic and
// suspending): the default value, reading a file, and writing to the store's stream.
package store

import java.io.FileInputStream

interface Serializer {
    fun createDefaultInstance(): Any

    fun readFrom(input: FileInputStream): Any

    fun writeTo(value: Any, output: SingleProcessStore.UncloseableOutputStream)
}
