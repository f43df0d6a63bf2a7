/*
 * Builds the content of a three-button biometric enrollment dialog whose labels come from the
 * translate function. The buttons are stacked with the VERTICAL layout instead of the HORIZONTAL
 * default. Each button carries a BiometricEnrollResponse, so the caller can tell enabling,
 * postponing and refusing apart.
 */
package app.dialog

import com.briridor.lyllo.R
import app.navigation.result.StringKey
import app.navigation.result.StringKey.MOBILEAPP_BIO_ENROLL_DENY
import app.navigation.result.StringKey.MOBILEAPP_BIO_ENROLL_ENABLE
import app.navigation.result.StringKey.MOBILEAPP_BIO_ENROLL_LATER
import app.navigation.result.StringKey.MOBILEAPP_BIO_ENROLL_MSG
import app.navigation.result.StringKey.MOBILEAPP_BIO_ENROLL_TITLE

/**
 * The LATER key maps to CANCEL and the DENY key to NEVER_REMIND_AGAIN, so the label key and the
 * response name differ for those two buttons.
 */
class BiometricEnrollDialogConfig(translate: (key: StringKey) -> String) : DialogConfig(
    CODialogConfigData(
        icon = R.drawable.fingerprint,
        title = StringResource(default = translate(MOBILEAPP_BIO_ENROLL_TITLE)),
        message = StringResource(default = translate(MOBILEAPP_BIO_ENROLL_MSG)),
        buttonContainerLayout = ButtonContainerLayout.VERTICAL,
        buttons = mutableListOf(
            CODialogResponse(
                stringResource = StringResource(default = translate(MOBILEAPP_BIO_ENROLL_ENABLE)),
                enum = BiometricEnrollResponse.ENABLE,
                contentDescription = "biometric-enroll-allow"
            ),
            CODialogResponse(
                stringResource = StringResource(default = translate(MOBILEAPP_BIO_ENROLL_LATER)),
                enum = BiometricEnrollResponse.CANCEL,
                contentDescription = "biometric-enroll-later"
            ),
            CODialogResponse(
                stringResource = StringResource(default = translate(MOBILEAPP_BIO_ENROLL_DENY)),
                enum = BiometricEnrollResponse.NEVER_REMIND_AGAIN,
                contentDescription = "biometric-enroll-deny"
            )
        )
    )
) {
    enum class BiometricEnrollResponse(val contentDescription: String) {
        /**
         * The contentDescription strings mirror those on the buttons above; for example,
         * NEVER_REMIND_AGAIN pairs with "biometric-enroll-deny", so both places must stay in step.
         */
        ENABLE("biometric-enroll-allow"), CANCEL("biometric-enroll-later"), NEVER_REMIND_AGAIN("biometric-enroll-deny")
    }
}
