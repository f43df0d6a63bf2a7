/*
 * Encrypts a token with a cipher supplied by the caller and stores the Base64 ciphertext and IV
 * under the keys that GetBiometricLoginEncryptionDataUseCase reads back.
 */
package app.usecase

import android.util.Base64
import app.navigation.result.putValue
import app.repository.BiometricLoginStore
import com.briridor.model.EncryptedData
import javax.crypto.Cipher

class SetBiometricLoginEncryptionDataUseCase(
    val biometricRepository: BiometricLoginStore,
) {
    suspend operator fun invoke(
        token: String,
        cipher: Cipher,
    ) {
        // The cipher must already be set up for encryption. Its iv is the one chosen at that point
        // and is needed later for decryption.
        val encrypted = cipher.doFinal(token.toByteArray(Charsets.UTF_8))
        val data =
            EncryptedData(
                ciphertext = Base64.encodeToString(encrypted, Base64.DEFAULT),
                initializationVector = Base64.encodeToString(cipher.iv, Base64.DEFAULT),
            )
        // The two values are written one after the other, and the reader treats the data as absent
        // until both exist.
        putValue(
            BiometricLoginStore.BIOMETRIC_LOGIN_CIPHERTEXT_KEY,
            biometricRepository.dataStore,
            data.ciphertext,
        )
        putValue(
            BiometricLoginStore.BIOMETRIC_LOGIN_IV_KEY,
            biometricRepository.dataStore,
            data.initializationVector,
        )
    }
}
