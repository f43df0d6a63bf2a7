/*
 * Declares the callbacks the account menu relies on: text lookup, navigation that closes the menu,
 * logout, deposit-click logging, biometric toggling and verification.
 */
package app.accountmenu

import app.navigation.result.StringKey

/**
 * Interface for account menu action handling.
 */
interface AccountMenuActions {
    fun resolveText(key: StringKey): String
    fun goBackToSourcePathAndCloseAccountMenu()
    fun pushWebPathAndCloseAccountMenu(webPath: String, animate: Boolean)
    fun logout()
    fun logDepositButtonClick()
    fun toggleBiometricLoginStatus()
    fun completeTemporaryPlayerVerification()
}
