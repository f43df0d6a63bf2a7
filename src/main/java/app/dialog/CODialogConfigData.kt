/*
 * Immutable description of one dialog: an optional icon and message, a required title, the
 * buttons, and a layout defaulting to HORIZONTAL.
 */
package app.dialog

data class CODialogConfigData(
    val icon: Int?,
    val title: StringResource,
    val message: StringResource?,
    val buttons: List<CODialogResponse>,
    val buttonContainerLayout: ButtonContainerLayout = ButtonContainerLayout.HORIZONTAL
)
