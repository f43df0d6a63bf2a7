/*
 * Removes the stored biometric login ciphertext entry and then its IV entry from the login store's
 * dataStore, each by its key.
 */
package app.usecase

import app.navigation.result.removeValue
import app.repository.BiometricLoginStore

/**
 * Clears the biometric data stored in the repository.
 */
class BiometricReset(
    val biometricRepository: BiometricLoginStore,
) {
    suspend fun resetAllBiometricData() {
        removeValue(BiometricLoginStore.BIOMETRIC_LOGIN_CIPHERTEXT_KEY, biometricRepository.dataStore)
        removeValue(BiometricLoginStore.BIOMETRIC_LOGIN_IV_KEY, biometricRepository.dataStore)
    }
}
