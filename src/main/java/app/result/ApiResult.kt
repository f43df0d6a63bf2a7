/*
 * Covariant in T, so the valueless cases, typed Nothing, fit any ApiResult.
 */
package app.result

/**
 * The outcome of one API call: its value, or why it failed. A Failure is an Error, so a branch on
 * Error also takes the failures that the auth calls return.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()

    /**
     * Open so that Failure can extend it; in a when, a Failure branch must come before Error, or
     * Error catches it first.
     */
    open class Error(val message: String?, val throwable: Throwable?) : ApiResult<Nothing>()

    class Failure(message: String?, throwable: Throwable?) : Error(message, throwable)

    object Empty : ApiResult<Nothing>()
}
