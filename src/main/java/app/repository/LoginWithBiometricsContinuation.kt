/*
 * Performs a biometric login through AuthApi and maps the reply to ApiResult, giving Success with
 * the result when isSuccessful(false) holds and Failure otherwise.
 */
package app.repository

import app.result.ApiResult
import com.briridor.model.response.BiometricLoginResponse
import com.briridor.model.request.BiometricLoginRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun AuthRepository.loginWithBiometrics(request: BiometricLoginRequest): ApiResult<BiometricLoginResponse> {
    return try {
        val response = authApi.biometricLogin(request)
        // A successful response with a null result fails isSuccessful and ends up as a Failure.
        if (response.isSuccessful(false)) {
            ApiResult.Success(response.result)
        } else {
            ApiResult.Failure(
                response.errorDescription,
                Exception(response.errorCode)
            )
        }
    } catch (e: Exception) {
        // Any exception from the call is recorded in Crashlytics and then returned as a Failure,
        // so it is not rethrown to the caller.
        FirebaseCrashlytics.getInstance().recordException(e)
        ApiResult.Failure(e.message, e)
    }
}
