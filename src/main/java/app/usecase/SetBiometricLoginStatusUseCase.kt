/*
 * Stores only the status's code, not the enum itself, so reading it back means matching the code
 * to an entry again.
 */
package app.usecase

import app.navigation.result.EnrollmentStatus
import app.navigation.result.putValue
import app.repository.BiometricLoginStore

class SetBiometricLoginStatusUseCase(
    val biometricRepository: BiometricLoginStore,
) {
    suspend operator fun invoke(status: EnrollmentStatus) {
        putValue(BiometricLoginStore.BIOMETRIC_LOGIN_STATUS_KEY, biometricRepository.dataStore, status.code)
    }
}
