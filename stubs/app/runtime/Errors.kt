// Stand-in for compose-runtime's internal runtime error (androidx.compose.runtime, served, but the
// function is internal): an internal misuse ends in an IllegalStateException with the message.
package app.runtime

object Errors {
    /**
     * The runtime wraps the message in a longer internal-error text; here the message is used
     * alone.
     */
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
