// Stand-in for a DataStore serializer as R8 left it (androidx.datastore.core.Serializer, served,
// under other member names): the default value, reading a file, and writing to the store's stream.
package store

import java.io.FileInputStream

interface Serializer {
    fun createDefaultInstance(): Any

    fun positionClearTextButton(inputStream: FileInputStream): Any

    fun writeTo(descriptor: Any, output: SingleProcessStore.UncloseableOutputStream)
}
