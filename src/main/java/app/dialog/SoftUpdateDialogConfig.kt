/*
 * Builds the optional-update dialog entirely from string resources, with no translate function. It
 * matches ForceUpdateDialogConfig, except that the message is fixed and declining yields DENY_SOFT
 * instead of DENY_FORCE, so callers can tell which dialog was dismissed.
 */
package app.dialog

import com.briridor.lyllo.R

class SoftUpdateDialogConfig : DialogConfig(
    CODialogConfigData(
        icon = R.drawable.update,
        title = StringResource(R.string.update_dialog_title),
        message = StringResource(R.string.update_dialog_message),
        buttons = mutableListOf(
            CODialogResponse(
                stringResource = StringResource(R.string.update_dialog_btn_deny),
                enum = UpdateResponse.DENY_SOFT,
                contentDescription = "update-response-deny-soft",
            ),
            CODialogResponse(
                stringResource = StringResource(R.string.update_dialog_btn_update),
                enum = UpdateResponse.UPDATE,
                contentDescription = "update-response-update",
            )
        )
    )
)
