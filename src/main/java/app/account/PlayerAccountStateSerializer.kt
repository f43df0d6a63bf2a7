/*
 * DataStore Serializer for the UserLocale protobuf message. It parses stored bytes, turning a
 * malformed stream into CorruptionException so DataStore's corruption handling applies, and writes
 * the message's protobuf encoding.
 */
package app.account

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object PlayerAccountStateSerializer: Serializer<UserLocale> {
    /**
     * An empty message with every field unset.
     */
    override val defaultValue: UserLocale = UserLocale.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserLocale {
        try {
            return UserLocale.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Can not read proto", e)
        }
    }

    override suspend fun writeTo(t: UserLocale, output: OutputStream) = t.writeTo(output)
}
