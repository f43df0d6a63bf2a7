package app.repository

import app.result.ApiResult
import com.briridor.model.request.BiometricLoginRequest
import fe.e_2

internal suspend fun AuthRepository.loginWithBiometrics(request: BiometricLoginRequest): ApiResult<Any?> {
    return try {
        val response = authApi.biometricLogin(request)
        // A successful response with a null result throws at the !! and ends up as a Failure.
        if (response.isSuccessful(false)) {
            ApiResult.Success(response.result!!)
        } else {
            // The description becomes the Failure message, and the error code becomes the
            // exception message.
            ApiResult.Failure(
                response.errorDescription,
                Exception(response.errorCode)
            )
        }
    } catch (e: Exception) {
        e_2.a().b(e)
        ApiResult.Failure(e.message, e)
    }
}
