/*
 * Reports biometric login as enabled only when both the biometric_login_enabled and
 * native_account_menu_enabled remote config flags are true.
 */
package app.usecase

import app.repository.RemoteConfigRepository
import javax.inject.Inject

class IsBiometricLoginEnabledUseCase @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    operator fun invoke(): Boolean {
        return remoteConfigRepository.remoteConfig.getBoolean("biometric_login_enabled") && remoteConfigRepository.remoteConfig.getBoolean("native_account_menu_enabled")
    }
}
