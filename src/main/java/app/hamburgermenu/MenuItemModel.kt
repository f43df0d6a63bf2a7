/*
 * Describes one hamburger-menu entry: display text and icon, plus optional targets such as a web
 * path, external URL, JavaScript function or bridge event. isVisible is the only parameter without
 * a default, so every instance must state it.
 */
package app.hamburgermenu

import event.BridgeEvent
import util.WebPath

/**
 * subtitle, isDisabledButVisible and customAction are var, and data-class equals and hashCode
 * include them, so changing one alters an item's hash.
 */
data class MenuItemModel (
    val product: String? = null,
    val icon: String? = null,
    val title: String? = null,
    var subtitle: String? = null,
    val category: WebPath? = null,
    val externalUrl: String? = null,
    val jsFunc: String? = null,
    val bridgeEvent: BridgeEvent? = null,
    val isVisible: Boolean,
    val isSpace: Boolean = false,
    var isDisabledButVisible: Boolean = false,
    var customAction: CustomActionTypes? = null,
    val uiTestId: String? = null,
    val webPath: String? = null
) {
    /**
     * Kinds of special action an item can carry in customAction.
     */
    enum class CustomActionTypes {
        PRODUCT_ACTION_SHOW_DISABLED_DIALOG,
        MENU_ACTION_OPEN_KUND,
        MENU_ACTION_OPEN_IN_CUSTOM_TAB
    }
}
