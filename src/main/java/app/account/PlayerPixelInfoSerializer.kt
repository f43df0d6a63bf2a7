package app.account

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object PlayerPixelInfoSerializer: Serializer<PlayerIdentity> {
    override val defaultValue: PlayerIdentity = PlayerIdentity.getDefaultInstance()

    override suspend fun readFrom(up: InputStream): PlayerIdentity {
        try {
            return PlayerIdentity.parseFrom(up)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Can not read proto", e)
        }
    }

    override suspend fun writeTo(df: PlayerIdentity, down: OutputStream) = df.writeTo(down)
}
