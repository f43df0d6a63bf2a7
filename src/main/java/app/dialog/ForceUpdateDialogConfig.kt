/*
 * Builds the mandatory-update dialog from Android string resources, offering the DENY_FORCE and
 * UPDATE responses.
 */
package app.dialog

import com.briridor.lyllo.R

/**
 * An empty forceUpdateMessage falls back to R.string.force_update_dialog_message; any other text,
 * for example "Please update", is shown as given through the default field.
 */
class ForceUpdateDialogConfig(forceUpdateMessage: String) : DialogConfig(
    CODialogConfigData(
        icon = R.drawable.update,
        title = StringResource(R.string.update_dialog_title),
        message = if (forceUpdateMessage.isNotEmpty()) StringResource(default = forceUpdateMessage) else StringResource(
            R.string.force_update_dialog_message
        ),
        buttons = mutableListOf(
            CODialogResponse(
                stringResource = StringResource(R.string.update_dialog_btn_deny),
                enum = UpdateResponse.DENY_FORCE,
                contentDescription = "update-response-deny-force",
            ),
            CODialogResponse(
                stringResource = StringResource(R.string.update_dialog_btn_update),
                enum = UpdateResponse.UPDATE,
                contentDescription = "update-response-update",
            )
        )
    )
)
