/*
 * Lists the biometric login dialogs, each with the back-stack request key its response is
 * published under.
 */
package com.briridor.ui.dialog.config

enum class BiometricLoginDialogConfigName(val requestKey: String) {
    BIOMETRIC_ENROLL("BiometricEnrollRequestKey"),
    BIOMETRIC_SETTINGS("BiometricSettingsRequestKey"),
    BIOMETRIC_DISABLE("BiometricDisableRequestKey"),
    BIOMETRIC_EXPIRED("BiometricExpiredRequestKey");
}
