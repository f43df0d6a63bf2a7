/*
 * Sends a biometric enrollment request through the repository's AuthApi and turns the outcome into
 * an ApiResult. It yields Success with the response result, or Failure carrying either the
 * server's error description or a thrown exception.
 */
package app.repository

import app.result.ApiResult
import com.briridor.model.response.EnrollBiometricLoginResponse
import com.briridor.model.request.EnrollBiometricLoginRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun AuthRepository.enrollBiometrics(request: EnrollBiometricLoginRequest): ApiResult<EnrollBiometricLoginResponse> {
    return try {
        val response = authApi.enrollBiometricLogin(request)
        // Any exception is reported through Crashlytics and returned as a Failure.
        if (response.isSuccessful(false)) {
            ApiResult.Success(response.result)
        } else {
            // The error code is wrapped in a new Exception, so callers get a Throwable alongside
            // errorDescription.
            ApiResult.Failure(
                response.errorDescription,
                Exception(response.errorCode)
            )
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        ApiResult.Failure(e.message, e)
    }
}
