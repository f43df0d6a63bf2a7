package app.accountmenu

/**
 * Account menu item model.
 *
 * @property type The type of the account menu item, represented by [AccountMenuItemType].
 * @property title The title of the account menu item.
 * @property infoText Optional informational text associated with the item. Nullable.
 * @property sectionType The section type to which this item belongs.
 */
data class AccountMenuItemModel(
    val type: AccountMenuItemType,
    val title: String,
    val infoText: String?,
    val sectionType: AccountSection,
)
