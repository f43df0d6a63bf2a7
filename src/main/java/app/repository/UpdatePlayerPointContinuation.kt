/*
 * Fetches the player's points from PlayerApi and, on success, writes them into
 * playerStore.pointStore through updatePointBlock. A thrown exception is recorded in Crashlytics,
 * and any failure ends in a logged error.
 */
package app.repository

import app.account.updatePointBlock
import logging.Logger
import app.result.ApiResult
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun PlayerRepository.updatePlayerPoint() {
    val result = try {
        val response = playerApi.getPlayerPoints()
        if (response.isSuccessful(false)) {
            ApiResult.Success(response.result)
        } else {
            // A non-successful reply becomes a Failure with errorCode wrapped in an Exception,
            // taking the same logging path as a thrown exception.
            ApiResult.Failure(
                response.errorDescription,
                Exception(response.errorCode)
            )
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        ApiResult.Failure(e.message, e)
    }
    // Only a successful fetch touches pointStore; on failure stored points stay as they were.
    if (result is ApiResult.Success) {
        playerStore.pointStore.updateData { updatePointBlock(result.value) }
    } else {
        Logger.error("Error handling")
    }
}
