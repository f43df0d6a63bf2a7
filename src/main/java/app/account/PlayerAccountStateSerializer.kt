package app.account

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object PlayerAccountStateSerializer: Serializer<UserLocale> {
    override val defaultValue: UserLocale = UserLocale.getDefaultInstance()

    override suspend fun readFrom(up: InputStream): UserLocale {
        try {
            return UserLocale.parseFrom(up)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Can not read proto", e)
        }
    }

    override suspend fun writeTo(df: UserLocale, down: OutputStream) = df.writeTo(down)
}
