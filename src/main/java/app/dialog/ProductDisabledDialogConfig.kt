/*
 * Builds the dialog shown when a product is disabled, with translated texts and two buttons,
 * CANCEL then SUPPORT, each tagged with a ProductDisabledResponse.
 */
package app.dialog

import com.briridor.lyllo.R
import app.navigation.result.StringKey
import app.navigation.result.StringKey.BUTTON_CANCEL
import app.navigation.result.StringKey.BUTTON_CUSTOMER_SUPPORT
import app.navigation.result.StringKey.PRODUCT_DISABLED_POPUP_DESCRIPTION
import app.navigation.result.StringKey.PRODUCT_DISABLED_POPUP_TITLE

/**
 * The button labels use the shared BUTTON_CANCEL and BUTTON_CUSTOMER_SUPPORT keys, while the title
 * and description use the PRODUCT_DISABLED_POPUP keys.
 */
class ProductDisabledDialogConfig(translate: (key: StringKey) -> String) : DialogConfig(
    CODialogConfigData(
        icon = R.drawable.error_outline,
        title = StringResource(default = translate(PRODUCT_DISABLED_POPUP_TITLE)),
        message = StringResource(default = translate(PRODUCT_DISABLED_POPUP_DESCRIPTION)),
        buttons = mutableListOf(
            CODialogResponse(
                stringResource = StringResource(default = translate(BUTTON_CANCEL)),
                enum = ProductDisabledResponse.CANCEL,
                contentDescription = "disabled-product-cancel"
            ),
            CODialogResponse(
                stringResource = StringResource(default = translate(BUTTON_CUSTOMER_SUPPORT)),
                enum = ProductDisabledResponse.SUPPORT,
                contentDescription = "disabled-product-support"
            )
        )
    )
) {
    enum class ProductDisabledResponse(val contentDescription: String) {
        /**
         * These descriptions must equal the literals passed to the buttons above.
         */
        CANCEL("disabled-product-cancel"), SUPPORT("disabled-product-support")
    }
}
