/*
 * Reads the ciphertext and IV strings that SetBiometricLoginEncryptionDataUseCase writes under two
 * separate keys and pairs them into one EncryptedData.
 */
package app.usecase

import app.navigation.result.getFromStore
import app.repository.BiometricLoginStore
import com.briridor.model.EncryptedData

class GetBiometricLoginEncryptionDataUseCase(
    val biometricRepository: BiometricLoginStore,
) {
    suspend operator fun invoke(): EncryptedData? {
        val cipher =
            getFromStore<String>(
                BiometricLoginStore.BIOMETRIC_LOGIN_CIPHERTEXT_KEY,
                biometricRepository.dataStore,
            )
        val iv =
            getFromStore<String>(
                BiometricLoginStore.BIOMETRIC_LOGIN_IV_KEY,
                biometricRepository.dataStore,
            )

        // Both values are required. If only one key holds a value, for example only the ciphertext
        // was written, the result is null.
        return if (cipher != null && iv != null) {
            EncryptedData(
                ciphertext = cipher,
                initializationVector = iv,
            )
        } else {
            null
        }
    }
}
