package app.account

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore Serializer for the PlayerIdentity protobuf message: readFrom parses the stored bytes
 * and reports bad bytes as CorruptionException, and writeTo writes the message back in protobuf
 * form.
 */
object PlayerPixelInfoSerializer: Serializer<PlayerIdentity> {
    /**
     * DataStore hands out this empty message when nothing has been stored.
     */
    override val defaultValue: PlayerIdentity = PlayerIdentity.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PlayerIdentity {
        try {
            return PlayerIdentity.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Can not read proto", e)
        }
    }

    override suspend fun writeTo(t: PlayerIdentity, output: OutputStream) = t.writeTo(output)
}
