/*
 * Performs a full sign-out. It optionally resets biometric data, expires the web session cookie
 * and removes the stored session ID. It then logs out of the player repository, signs out of
 * Firebase and clears the customer ID on analytics. Each step is independent, so the later steps
 * run even when there is no base URL.
 */
package app.usecase

import app.navigation.result.EnrollmentStatus
import app.navigation.result.removeValue
import app.repository.PlayerRepository
import app.repository.logout
import app.repository.PreferencesRepository
import kotlinx.coroutines.flow.first

class LogoutUseCase(
    private val playerRepository: PlayerRepository,
    private val removeSessionCookie: RemoveSessionCookieUseCase,
    private val removeSessionId: RemoveSessionIdUseCase,
    private val resetAllBiometricDataUseCase: BiometricReset,
    private val getBiometricLoginStatusUseCase: GetBiometricLoginStatusUseCase,
    private val setBiometricLoginStatusUseCase: SetBiometricLoginStatusUseCase,
    private val logoutOnFirebaseAuth: LogoutOnFirebaseAuth,
    private val updateCustomerIdOnAnalytics: UpdateCustomerIdOnAnalytics,
) {
    suspend operator fun invoke(shouldResetBiometricData: Boolean) {
        if (shouldResetBiometricData) {
            resetAllBiometricDataUseCase.resetAllBiometricData()
            // first() reads only the current status from the flow and does not keep observing it.
            val status = getBiometricLoginStatusUseCase.observeBiometricEnabled().first()

            // After the reset, any status other than DISABLED becomes PENDING, while DISABLED
            // stays as it is.
            if (status != EnrollmentStatus.DISABLED) {
                setBiometricLoginStatusUseCase(EnrollmentStatus.PENDING)
            }
        }

        // overwrite the session cookie with an expired one
        val baseUrl = removeSessionCookie.getBaseUrl.baseUrlRepository.baseUrl
        // With no base URL the cookie is left untouched, but the session ID removal and the later
        // steps still run.
        if (baseUrl != null) {
            removeSessionCookie.cookieManager.setCookie(
                baseUrl,
                "sessionId='';expires=Mon, 17 Oct 2011 10:47:11 UTC; HttpOnly;",
            )
        }
        // Removes the session ID from the preferences DataStore, separately from the web cookie.
        removeValue(PreferencesRepository.sessionIdKey, removeSessionId.preferencesRepository.dataStore)

        playerRepository.logout()

        logoutOnFirebaseAuth.auth.signOut()
        // Passing null makes every tracker clear its user ID and sets the Crashlytics ID to an
        // empty string.
        updateCustomerIdOnAnalytics.updateCustomerId(null)
    }
}
