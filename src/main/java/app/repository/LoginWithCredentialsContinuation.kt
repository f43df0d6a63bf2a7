/*
 * Logs in with a credentials request through AuthApi, following the same Success/Failure mapping
 * as the biometric calls.
 */
package app.repository

import app.result.ApiResult
import com.briridor.model.response.LoginResponse
import com.briridor.model.request.LoginRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun AuthRepository.loginWithCredentials(request: LoginRequest): ApiResult<LoginResponse> {
    return try {
        val response = authApi.login(request)
        if (response.isSuccessful(false)) {
            ApiResult.Success(response.result)
        } else {
            ApiResult.Failure(
                response.errorDescription,
                Exception(response.errorCode)
            )
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        // e.message may be null, so the Failure can carry no description while still holding the
        // exception.
        ApiResult.Failure(e.message, e)
    }
}
