package app.accountmenu

import app.navigation.result.StringKey

/**
 * Enumeration of sections that may appear in the account area.
 */
enum class AccountSection(
    val page: StringKey,
    val route: String
) {
    /**
     * Changing a route string changes the route this section is reached by.
     */
    Preferences(StringKey.MOBILEAPP_HEADER_PREFERENCES, "account-section-preferences"),
    Profile(StringKey.MOBILEAPP_PROFILE, "account-section-profile")
}
