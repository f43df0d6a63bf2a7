/*
 * Builds a two-button biometric settings prompt, with CANCEL then OK in list order, whose title,
 * message and labels are all translated once at construction.
 */
package app.dialog

import com.briridor.lyllo.R
import app.navigation.result.StringKey
import app.navigation.result.StringKey.MOBILEAPP_BIO_SETTINGS_CANCEL
import app.navigation.result.StringKey.MOBILEAPP_BIO_SETTINGS_MSG
import app.navigation.result.StringKey.MOBILEAPP_BIO_SETTINGS_OK
import app.navigation.result.StringKey.MOBILEAPP_BIO_SETTINGS_TITLE

class BiometricSettingsDialogConfig(translate: (key: StringKey) -> String) : DialogConfig(
    CODialogConfigData(
        icon = R.drawable.fingerprint,
        title = StringResource(default = translate(MOBILEAPP_BIO_SETTINGS_TITLE)),
        message = StringResource(default = translate(MOBILEAPP_BIO_SETTINGS_MSG)),
        buttons = mutableListOf(
            CODialogResponse(
                stringResource = StringResource(default = translate(MOBILEAPP_BIO_SETTINGS_CANCEL)),
                enum = BiometricSettingsResponse.CANCEL,
                contentDescription = "biometric-settings-cancel"
            ),
            CODialogResponse(
                stringResource = StringResource(default = translate(MOBILEAPP_BIO_SETTINGS_OK)),
                enum = BiometricSettingsResponse.OK,
                contentDescription = "biometric-settings-ok"
            )
        )
    )
) {
    /**
     * The constants are declared OK before CANCEL, the reverse of the button list, so code must
     * not assume that an ordinal matches a button position.
     */
    enum class BiometricSettingsResponse(val contentDescription: String) {
        /**
         * Each description duplicates the literal given to the matching button, for example OK
         * with "biometric-settings-ok".
         */
        OK("biometric-settings-ok"), CANCEL("biometric-settings-cancel")
    }
}
