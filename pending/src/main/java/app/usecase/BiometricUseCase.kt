package app.usecase

import app.navigation.result.MappedFlow
import app.repository.BiometricLoginStore

class BiometricUseCase constructor(
    val biometricRepository: BiometricLoginStore,
) {
    /**
     * Each call wraps a new mapped flow of the store's biometric login status key.
     */
    fun observeBiometricEnabled(): GetBiometricLoginStatusUseCase {
        return GetBiometricLoginStatusUseCase(
            MappedFlow(
                biometricRepository.dataStore.data,
                BiometricLoginStore.biometricLoginStatusKey
            )
        )
    }
}
