package app.feedback

import app.navigation.result.StringKey

/**
 * Operations the feedback view hands to its host: strings, feedback and dismissal.
 */
interface FeedbackViewCallbacks {
    fun resolveString(key: StringKey): String
    fun sendFeedback(rating: Int, comment: String)
    fun dismiss()
}
