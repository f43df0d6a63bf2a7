/*
 * Lets DataStore store SupportSettings as protobuf bytes. Reads parse the stream, writes serialize
 * the message, and a store with no data yields the default instance.
 */
package app.support

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.account.SupportSettings
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object SupportSerializer: Serializer<SupportSettings> {
    override val defaultValue: SupportSettings = SupportSettings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SupportSettings {
        try {
            return SupportSettings.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Wrapping the error as CorruptionException lets a DataStore corruption handler, if
            // one is set, replace the bad data instead of failing every read.
            throw CorruptionException("Can not read proto", e)
        }
    }

    override suspend fun writeTo(t: SupportSettings, output: OutputStream) = t.writeTo(output)
}
