package app.account

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object PlayerBalanceSerializer: Serializer<AccountBalance> {
    override val defaultValue: AccountBalance = AccountBalance.getDefaultInstance()

    override suspend fun readFrom(up: InputStream): AccountBalance {
        try {
            return AccountBalance.parseFrom(up)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Can not read proto", e)
        }
    }

    override suspend fun writeTo(df: AccountBalance, down: OutputStream) = df.writeTo(down)
}
