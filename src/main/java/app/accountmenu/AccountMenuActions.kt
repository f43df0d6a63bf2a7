package app.accountmenu

import app.navigation.result.StringKey

/**
 * Interface for account menu action handling.
 */
interface AccountMenuActions {
    /**
     * Resolves a StringKey to the text shown to the user.
     */
    fun resolveText(key: StringKey): String
    fun onBackPressed()
    fun showPrompt(message: String, instance: Boolean)
    fun onDismiss()
    fun refresh()
    fun onClose()
    fun onRetry()
}
