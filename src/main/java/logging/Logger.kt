/*
 * Forwards messages and throwables to Timber at debug or error level; only planted trees receive
 * them.
 */
package logging

import timber.log.Timber

/**
 * The app's log: debug lines and errors, through Timber.
 */
object Logger {
    fun log(message: String) = Timber.d(message)

    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable) = Timber.e(throwable)
}
