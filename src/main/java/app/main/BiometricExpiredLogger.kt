/*
 * A function object that writes each biometric-expired dialog response to Logger as one text line.
 */
package app.main

import app.dialog.BiometricExpiredDialogConfig
import logging.Logger

internal object BiometricExpiredLogger : (BiometricExpiredDialogConfig.BiometricExpiredResponse) -> Unit {
    override fun invoke(response: BiometricExpiredDialogConfig.BiometricExpiredResponse) {
        Logger.log("BiometricExpiredConfig Response: $response")
    }
}
