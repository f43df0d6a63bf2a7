/*
 * Tells DataStore how to read and write SiteConfig as protobuf bytes.
 */
package brand

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.account.SiteConfig
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object BrandSerializer: Serializer<SiteConfig> {
    /**
     * This empty message is what DataStore returns while nothing has been stored yet.
     */
    override val defaultValue: SiteConfig = SiteConfig.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SiteConfig {
        try {
            return SiteConfig.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // DataStore treats CorruptionException as unreadable data, which a corruption handler
            // can replace.
            throw CorruptionException("Can not read proto", e)
        }
    }

    /**
     * parseFrom above reads the whole stream back.
     */
    override suspend fun writeTo(t: SiteConfig, output: OutputStream) = t.writeTo(output)
}
