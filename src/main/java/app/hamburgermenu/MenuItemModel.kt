package app.hamburgermenu

/**
 * isVisible has no default and must always be passed. The var fields take part in equals and
 * hashCode, so changing them changes equality.
 */
data class MenuItemModel (
    val name: String? = null,
    val icon: String? = null,
    val title: String? = null,
    var subtitle: String? = null,
    val path: Int = 0,
    val url: String? = null,
    val jsTask: String? = null,
    val bridgeEvent: Int = 0,
    val isVisible: Boolean,
    val isSpace: Boolean = false,
    var disabled: Boolean = false,
    var customAction: Int = 0,
    val contentDesc: String? = null,
    val translatedPath: String? = null
)
