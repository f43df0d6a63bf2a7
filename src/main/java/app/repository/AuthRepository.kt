/*
 * Holds the AuthApi and dispatcher that the auth extension functions use.
 */
package app.repository

import kotlinx.coroutines.CoroutineDispatcher
import network.api.AuthApi

class AuthRepository(
    val authApi: AuthApi,
    val ioDispatcher: CoroutineDispatcher
)
