/*
 * Holds a public key and offers PBKDF2 derivation of AES keys from a password.
 */
package app.crypto.keys

import android.os.Build
import java.security.PublicKey
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class PublicKeyWrapper(val publicKey: PublicKey)
{
    companion object
    {
        fun deriveAesKey(password: String, salt: ByteArray, iterationCount: Int): SecretKeySpec
        {
            // PBKDF2 with HMAC-SHA1 gives a 256-bit key from Android O up and 128-bit below; the
            // raw bytes are rewrapped as an AES key.
            val keySpec = PBEKeySpec(password.toCharArray(), salt, iterationCount, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 256 else 128)
            val secretKey: SecretKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec)
            return SecretKeySpec(secretKey.encoded, "AES")
        }
    }
}
