package app.support

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.account.SupportSettings
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object SupportSerializer: Serializer<SupportSettings> {
    override val defaultValue: SupportSettings = SupportSettings.getDefaultInstance()

    override suspend fun readFrom(up: InputStream): SupportSettings {
        try {
            return SupportSettings.parseFrom(up)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Can not read proto", e)
        }
    }

    override suspend fun writeTo(df: SupportSettings, down: OutputStream) = df.writeTo(down)
}
