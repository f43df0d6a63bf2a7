/*
 * Pairs a button label with the enum reported on selection; any enum type fits, so receivers cast
 * back.
 */
package app.dialog

data class CODialogResponse(
    val stringResource: StringResource,
    val enum: Enum<*>,
    val contentDescription: String
)
