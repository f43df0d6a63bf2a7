/*
 * Asks the player API for the player's status and reduces it to a Boolean. Any unsuccessful
 * response or exception gives false, and exceptions are also recorded to Crashlytics.
 */
package app.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.result.ApiResult

suspend fun PlayerRepository.playerLoggedInStatus(): Boolean {
    val result = try {
        val statusResponse = playerApi.getPlayerStatus()
        if (statusResponse.isSuccessful()) {
            ApiResult.Success(statusResponse.result)

        } else {
            ApiResult.Error(statusResponse.errorDescription, Exception(statusResponse.errorCode))
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        ApiResult.Error(e.message, e)
    }

    return if (result is ApiResult.Success) {
        val status = result.value
        // A missing key gives the string "null", which is false; only a value reading "true", in
        // any letter case, gives true.
        status.map["authenticated"].toString().toBoolean()
    } else {
        false
    }
}
