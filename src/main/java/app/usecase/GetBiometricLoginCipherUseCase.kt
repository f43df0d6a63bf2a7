/*
 * Builds an AES/GCM cipher that can decrypt the stored biometric login token, or returns null.
 * invoke checks the feature flag, then the current enrollment status, and only then calls
 * getCipher. getCipher takes the stored IV from GetBiometricLoginEncryptionDataUseCase and the key
 * from TokenCrypto.
 */
package app.usecase

import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Base64
import app.navigation.result.EnrollmentStatus
import app.navigation.result.TokenCrypto
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.flow.first
import logging.Logger

// why: return an initialized decryption cipher if biometric login is enabled and enrolled
class GetBiometricLoginCipherUseCase(
    val isBiometricLoginFeatureEnabled: IsBiometricLoginEnabledUseCase,
    val getBiometricLoginStatusUseCase: GetBiometricLoginStatusUseCase,
    val getBiometricLoginEncryptionDataUseCase: GetBiometricLoginEncryptionDataUseCase,
) {
    suspend operator fun invoke(): Cipher? {
        return if (isBiometricLoginFeatureEnabled()) {
            // first() suspends until the status flow emits once, then stops collecting, so this is
            // a one-shot read.
            val status = getBiometricLoginStatusUseCase.observeBiometricEnabled().first()
            if (status != EnrollmentStatus.ENROLLED) return null
            getCipher()
        } else {
            null
        }
    }

    suspend fun getCipher(): Cipher? {
        // If no encryption data is stored, the result is null and the keystore is never touched.
        return getBiometricLoginEncryptionDataUseCase()?.let { data ->
            try {
                val iv = data.initializationVector
                Cipher.getInstance("AES/GCM/NoPadding").apply {
                    // The 128-bit tag length and the Base64-decoded stored IV must match what was
                    // used to encrypt, or decrypting the token fails.
                    init(
                        Cipher.DECRYPT_MODE,
                        TokenCrypto.getOrCreateBiometricKey(),
                        GCMParameterSpec(
                            128,
                            Base64.decode(iv, Base64.DEFAULT),
                        ),
                    )
                }
            } catch (e: Exception) {
                Logger.error(e)
                // Drop the invalidated key from the keystore
                if (e is KeyPermanentlyInvalidatedException) {
                    KeyStore.getInstance("AndroidKeyStore").apply {
                        // load(null) must run before any AndroidKeyStore entry can be accessed.
                        load(null)
                        deleteEntry("biometric_key")
                    }
                }
                // The caller sees any failure here as null, including an invalidated key.
                null
            }
        }
    }
}
