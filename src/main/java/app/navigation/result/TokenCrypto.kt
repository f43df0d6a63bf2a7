/*
 * Serves two separate jobs that share no state. decrypt unwraps a server-encrypted token with the
 * app's EC private key, using ECDH, SHA-256 and AES-GCM. getOrCreateBiometricKey fetches or
 * creates the keystore AES key that guards the token behind biometrics. decrypt returns null on
 * any failure rather than throwing.
 */
package app.navigation.result

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyFactory
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The biometric token's keys. The server encrypts the enrolment token for the app's P-256 key:
 * Base64 of its own one-off public key (X.509, 91 bytes), a 12-byte IV and the AES-256-GCM
 * ciphertext, under the SHA-256 of the ECDH secret of the two keys.
 */
object TokenCrypto {
    private const val BIOMETRIC_KEY = "biometric_key"
    private const val EC_PUBLIC_KEY_SIZE = 91
    private const val IV_SIZE = 12

    fun decrypt(encryptedString: String, privateEcKey: PrivateKey): String? {
        return try {
            // The decoded bytes are laid out as [0, 91) server key, [91, 103) IV, then from 103
            // the ciphertext, ending in its 16-byte GCM tag.
            val bytes = Base64.decode(encryptedString, Base64.DEFAULT)
            val serverKey = KeyFactory.getInstance("EC")
                .generatePublic(X509EncodedKeySpec(bytes.copyOfRange(0, EC_PUBLIC_KEY_SIZE)))
            val secret = KeyAgreement.getInstance("ECDH").run {
                init(privateEcKey)
                // lastPhase is true because a two-party agreement has a single phase.
                doPhase(serverKey, true)
                generateSecret()
            }
            // The raw ECDH secret is hashed rather than used directly, which gives exactly 32
            // bytes for an AES-256 key.
            val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret), "AES")
            val iv = bytes.copyOfRange(EC_PUBLIC_KEY_SIZE, EC_PUBLIC_KEY_SIZE + IV_SIZE)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // 128 is the tag length in bits; a wrong key or IV, or any altered byte, makes doFinal
            // throw AEADBadTagException.
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
            // Only the tail after the key and IV is decrypted. For example, a 150-byte payload
            // leaves 150 - 103 = 47 bytes, and after the 16-byte tag that is 31 bytes of text.
            String(cipher.doFinal(bytes, EC_PUBLIC_KEY_SIZE + IV_SIZE, bytes.size - EC_PUBLIC_KEY_SIZE - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            null
        }
    }

    /**
     * The key in the Android key store that keeps the token; it opens only after a biometric
     * prompt.
     */
    fun getOrCreateBiometricKey(): SecretKey {
        // load(null) must run before the Android key store can be queried.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        (keyStore.getKey(BIOMETRIC_KEY, null) as SecretKey?)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        // Every use of the key needs user authentication, and enrolling a new biometric
        // invalidates the key, after which a token stored under it can no longer be decrypted.
        generator.init(
            KeyGenParameterSpec.Builder(BIOMETRIC_KEY, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true)
                .build()
        )
        return generator.generateKey()
    }
}
