package app.feedback

import app.navigation.result.StringKey

/**
 * Operations the feedback view hands to its host: strings, messages and dismissal.
 */
interface FeedbackViewCallbacks {
    fun resolveString(stringKey: StringKey): String
    fun showMessage(id: Int, message: String)
    fun dismiss()
}
