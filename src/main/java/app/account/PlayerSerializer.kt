package app.account

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore Serializer for the PlayerDetails protobuf message, with an empty message as the
 * default. Invalid protobuf bytes surface as CorruptionException rather than as a parser
 * exception.
 */
object PlayerSerializer: Serializer<PlayerDetails> {
    override val defaultValue: PlayerDetails = PlayerDetails.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PlayerDetails {
        try {
            return PlayerDetails.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Can not read proto", e)
        }
    }

    /**
     * Writes the bare message with no length prefix, matching the parseFrom call in readFrom.
     */
    override suspend fun writeTo(t: PlayerDetails, output: OutputStream) = t.writeTo(output)
}
