package app.account

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore Serializer for the BalanceChange protobuf message. Parsing failures become
 * CorruptionException, keeping the original exception as its cause, and writes go straight to the
 * stream.
 */
object PlayerPointSerializer: Serializer<BalanceChange> {
    override val defaultValue: BalanceChange = BalanceChange.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): BalanceChange {
        try {
            // Protobuf parsing reads the stream to its end, so the stream must hold exactly one
            // message.
            return BalanceChange.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Can not read proto", e)
        }
    }

    override suspend fun writeTo(t: BalanceChange, output: OutputStream) = t.writeTo(output)
}
