/*
 * Callback that returns to the source path and closes the menu.
 */
package app.accountmenu

internal fun backAction(navigator: AccountMenuActions): () -> Unit = { navigator.goBackToSourcePathAndCloseAccountMenu() }
