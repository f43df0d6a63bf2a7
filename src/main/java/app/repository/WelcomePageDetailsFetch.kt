/*
 * Fetches welcome page details and returns the response's result on success. It returns null on
 * any failure, whether an unsuccessful response or a thrown exception.
 */
package app.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.briridor.model.response.WelcomePageDetailsResponse
import app.result.ApiResult

suspend fun PlayerRepository.fetchWelcomePageDetails(): WelcomePageDetailsResponse? {
    val result: ApiResult<WelcomePageDetailsResponse> = try {
        val resp = playerApi.getWelcomePageDetails(System.currentTimeMillis())
        if (resp.isSuccessful(false)) {
            // A successful response with no result fails isSuccessful, so it also
            // yields null.
            ApiResult.Success(resp.result)
        } else {
            // The error code becomes the exception's message, but this Error is discarded below,
            // so callers only see null.
            ApiResult.Error(resp.errorDescription, Exception(resp.errorCode))
        }
    } catch (e: Exception) {
        // Only thrown exceptions are reported to Crashlytics; unsuccessful responses are not.
        FirebaseCrashlytics.getInstance().recordException(e)
        ApiResult.Error(e.message, e)
    }
    return if (result is ApiResult.Success) result.value else null
}
