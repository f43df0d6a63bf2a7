/*
 * Reads and writes VerificationStatus protobuf messages for an AndroidX DataStore, turning parse
 * failures into a CorruptionException.
 */
package app.account

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object PlayerVerificationsSerializer: Serializer<VerificationStatus> {
    /**
     * DataStore returns this empty message when no stored data exists yet.
     */
    override val defaultValue: VerificationStatus = VerificationStatus.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): VerificationStatus {
        try {
            return VerificationStatus.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // DataStore treats CorruptionException as the cue to run its corruption handler, if
            // one is configured.
            throw CorruptionException("Can not read proto", e)
        }
    }

    override suspend fun writeTo(t: VerificationStatus, output: OutputStream) = t.writeTo(output)
}
