// Stand-in for DataStore's UncloseableOutputStream (androidx.datastore.core, internal): the file
// stream a serializer writes to, which it may flush but not close; the store closes it.
package store

import java.io.FileOutputStream
import java.io.OutputStream

object SingleProcessStore {
    class UncloseableOutputStream(val fileOutputStream: FileOutputStream) : OutputStream() {
        override fun write(b: Int) = fileOutputStream.write(b)

        override fun write(b: ByteArray, off: Int, len: Int) = fileOutputStream.write(b, off, len)

        override fun flush() = fileOutputStream.flush()

        override fun close() {
        }
    }
}
