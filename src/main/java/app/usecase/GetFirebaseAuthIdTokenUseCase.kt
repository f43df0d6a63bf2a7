/*
 * Fetches the signed-in Firebase user's ID token, or returns null when nobody is signed in or the
 * request throws.
 */
package app.usecase

import logging.Logger
import kotlinx.coroutines.tasks.await

class GetFirebaseAuthIdTokenUseCase(
    private val getFirebaseAuthUser: GetFirebaseAuthUser,
) {
    suspend operator fun invoke(): String? {
        return try {
            // Passing true forces a token refresh, and await suspends until that task completes.
            getFirebaseAuthUser.auth.currentUser?.getIdToken(true)?.await()?.token
        } catch (e: Exception) {
            Logger.log("getIdToken exception: $e")
            null
        }
    }
}
