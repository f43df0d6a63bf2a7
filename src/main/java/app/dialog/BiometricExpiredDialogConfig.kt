/*
 * Builds a single-button notice with the error_outline icon saying that biometric sign-in has
 * expired, with its texts resolved through translate when the object is made.
 */
package app.dialog

import com.briridor.lyllo.R
import app.navigation.result.StringKey
import app.navigation.result.StringKey.MOBILEAPP_BIO_EXPIRED_MSG
import app.navigation.result.StringKey.MOBILEAPP_BIO_EXPIRED_OK
import app.navigation.result.StringKey.MOBILEAPP_BIO_EXPIRED_TITLE

class BiometricExpiredDialogConfig(translate: (key: StringKey) -> String) : DialogConfig(
    CODialogConfigData(
        icon = R.drawable.error_outline,
        title = StringResource(default = translate(MOBILEAPP_BIO_EXPIRED_TITLE)),
        message = StringResource(default = translate(MOBILEAPP_BIO_EXPIRED_MSG)),
        buttons = mutableListOf(
            CODialogResponse(
                stringResource = StringResource(default = translate(MOBILEAPP_BIO_EXPIRED_OK)),
                enum = BiometricExpiredResponse.OK,
                contentDescription = "biometric-expired-ok"
            )
        )
    )
) {
    /**
     * Unlike the other biometric response enums, this one has no contentDescription property; the
     * only description string lives on the OK button itself.
     */
    enum class BiometricExpiredResponse {
        OK
    }
}
