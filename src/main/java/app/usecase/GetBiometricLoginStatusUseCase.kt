/*
 * Wraps the biometric store's preference flow in a status flow keyed on its login status entry;
 * the use case holds no other state.
 */
package app.usecase

import app.navigation.result.MappedFlow
import app.repository.BiometricLoginStore

class GetBiometricLoginStatusUseCase constructor(
    val biometricRepository: BiometricLoginStore,
) {
    /**
     * Each call wraps a new mapped flow of the store's biometric login status key.
     */
    fun observeBiometricEnabled(): BiometricLoginStatusFlow {
        return BiometricLoginStatusFlow(
            MappedFlow(
                biometricRepository.dataStore.data,
                BiometricLoginStore.BIOMETRIC_LOGIN_STATUS_KEY
            )
        )
    }
}
