package brand

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.account.SiteConfig
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object BrandSerializer: Serializer<SiteConfig> {
    override val defaultValue: SiteConfig = SiteConfig.getDefaultInstance()

    override suspend fun readFrom(up: InputStream): SiteConfig {
        try {
            return SiteConfig.parseFrom(up)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Can not read proto", e)
        }
    }

    override suspend fun writeTo(df: SiteConfig, down: OutputStream) = df.writeTo(down)
}
