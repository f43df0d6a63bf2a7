/*
 * Declares the analytics calls the app makes for login and biometric results, deposits, sign-up,
 * install, launch time and screen views, plus setting and clearing a user id.
 */
package app.analytics

import app.dialog.BiometricEnrollDialogConfig

interface AnalyticsTracker {

    fun clearUserId()

    fun logBiometricEnrollResponse(response: BiometricEnrollDialogConfig.BiometricEnrollResponse)
    fun logBiometricLogin(loginResult: LoginResult)
    fun logDeposit(amount: String)
    fun logDepositButtonClick()
    fun logFirstDeposit()
    fun logLaunchAppInfo(loadingTimeSeconds: Double)
    fun logLogin()
    fun logInstall()
    fun logScreen(name: String)
    fun logScreenView(screenName: String, screenClass: String?)
    fun logSignUp()
    fun setUserId(playerId: String)
}
