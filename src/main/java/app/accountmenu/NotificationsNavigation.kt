package app.accountmenu

/**
 * The path is passed as is; changing it changes the page it opens.
 */
internal fun notificationsNavigation(navigator: AccountMenuActions): () -> Unit = {
    navigator.pushWebPathAndCloseAccountMenu("/account/my-notifications", false)
}
