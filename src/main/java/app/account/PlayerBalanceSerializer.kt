/*
 * DataStore Serializer for the AccountBalance protobuf message. Reads parse the stream, and any
 * InvalidProtocolBufferException is rethrown as CorruptionException so DataStore treats the file
 * as corrupt; writes emit the protobuf encoding.
 */
package app.account

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object PlayerBalanceSerializer: Serializer<AccountBalance> {
    override val defaultValue: AccountBalance = AccountBalance.getDefaultInstance()

    /**
     * An empty stream parses to the default instance rather than failing.
     */
    override suspend fun readFrom(input: InputStream): AccountBalance {
        try {
            return AccountBalance.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Can not read proto", e)
        }
    }

    override suspend fun writeTo(t: AccountBalance, output: OutputStream) = t.writeTo(output)
}
