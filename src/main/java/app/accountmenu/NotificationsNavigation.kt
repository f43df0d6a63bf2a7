package app.accountmenu

/**
 * The path is passed as is; changing it changes what showPrompt opens.
 */
internal fun notificationsNavigation(navigator: AccountMenuActions): () -> Unit = {
    navigator.showPrompt("/account/my-notifications", false)
}
