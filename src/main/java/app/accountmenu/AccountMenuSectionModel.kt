package app.accountmenu

/**
 * Account menu section.
 *
 * @property type The section type, represented by an [AccountSection].
 * @property title The title of the section.
 * @property items List of [AccountMenuItemModel]s contained in the section.
 */
data class AccountMenuSectionModel(
    val type: AccountSection,
    val title: String,
    val items: List<AccountMenuItemModel>,
)
