/*
 * Fetches the pixel info from the player API and returns its event info string, or null when the
 * call fails or throws; thrown exceptions are also recorded to Crashlytics.
 */
package app.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.result.ApiResult

suspend fun PlayerRepository.getRemotePixelInfo(): String? {
    val result = try {
        val pixelIdResponse = playerApi.getPixelId()
        if(pixelIdResponse.isSuccessful()) {
            ApiResult.Success(pixelIdResponse.result)
        } else {
            ApiResult.Error(pixelIdResponse.errorDescription, Exception(pixelIdResponse.errorCode))
        }
    } catch(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        ApiResult.Error(e.message, e)
    }

    return  if (result is ApiResult.Success) {
        val response = result.value
        // Every single quote becomes a double quote, so {'id':'x'} becomes {"id":"x"}; a null
        // eventInfo stays null.
        response.eventInfo?.replace("'", "\"", false)
    } else {
        null
    }

}
