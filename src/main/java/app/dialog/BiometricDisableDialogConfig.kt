/*
 * Builds the content of a two-button dialog asking whether to turn biometrics off. Every visible
 * string is fetched once through the supplied translate function when the object is created. The
 * chosen button is reported as the BiometricDisableResponse value carried in its CODialogResponse.
 */
package app.dialog

import com.briridor.lyllo.R
import app.navigation.result.StringKey
import app.navigation.result.StringKey.MOBILEAPP_BIO_DISABLE_CANCEL
import app.navigation.result.StringKey.MOBILEAPP_BIO_DISABLE_DISABLE
import app.navigation.result.StringKey.MOBILEAPP_BIO_DISABLE_MSG
import app.navigation.result.StringKey.MOBILEAPP_BIO_DISABLE_TITLE

class BiometricDisableDialogConfig(translate: (key: StringKey) -> String) : DialogConfig(
    CODialogConfigData(
        icon = R.drawable.fingerprint,
        title = StringResource(default = translate(MOBILEAPP_BIO_DISABLE_TITLE)),
        message = StringResource(default = translate(MOBILEAPP_BIO_DISABLE_MSG)),
        buttons = mutableListOf(
            CODialogResponse(
                stringResource = StringResource(default = translate(MOBILEAPP_BIO_DISABLE_CANCEL)),
                enum = BiometricDisableResponse.CANCEL,
                contentDescription = "biometric-disable-cancel"
            ),
            CODialogResponse(
                stringResource = StringResource(default = translate(MOBILEAPP_BIO_DISABLE_DISABLE)),
                enum = BiometricDisableResponse.DISABLE,
                contentDescription = "biometric-disable-disable"
            )
        )
    )
) {
    enum class BiometricDisableResponse(val contentDescription: String) {
        /**
         * Each contentDescription repeats the literal given to the matching button above, for
         * example DISABLE with "biometric-disable-disable", so a rename must change both places.
         */
        CANCEL("biometric-disable-cancel"), DISABLE("biometric-disable-disable")
    }
}
