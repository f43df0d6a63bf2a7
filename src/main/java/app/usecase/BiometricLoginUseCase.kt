/*
 * Logs in with biometrics. It decrypts a stored Base64 ciphertext with the caller's Cipher, sends
 * the UTF-8 token to the auth repository, and maps the ApiResult to a response, to null, or to an
 * exception. The Cipher must already be initialised for decryption, or doFinal throws.
 */
package app.usecase

import android.util.Base64
import app.result.ApiResult
import app.analytics.LoginResult
import app.repository.AuthRepository
import app.repository.loginWithBiometrics
import com.briridor.model.request.BiometricLoginRequest
import com.briridor.model.response.BiometricLoginResponse
import com.briridor.utils.exception.BiometricTokenExpiredException
import javax.crypto.Cipher
import logging.Logger

class BiometricLoginUseCase(
    val authRepository: AuthRepository,
    val logBiometricLoginResultToAnalytics: LogBiometricLoginResultToAnalyticsUseCase,
    val getBiometricLoginEncryptionDataUseCase: GetBiometricLoginEncryptionDataUseCase,
) {

    suspend fun loginWithBiometrics(cipher: Cipher): BiometricLoginResponse? {
        // Both missing encryption data and a missing ciphertext are treated as an expired
        // biometric token.
        val ciphertext = getBiometricLoginEncryptionDataUseCase()?.ciphertext ?:
            throw BiometricTokenExpiredException
        val token = cipher.doFinal(Base64.decode(ciphertext, Base64.DEFAULT))
        val result = authRepository.loginWithBiometrics(
            BiometricLoginRequest(String(token, Charsets.UTF_8), false))
        // Only the kind of result is logged, never the response itself
        Logger.log("loginWithBiometrics result: ${result.javaClass.simpleName}")
        return when(result) {
            is ApiResult.Success -> {
                result.value
            }
            is ApiResult.Error -> {
                // Analytics records only this failure path before the exception is thrown.
                logBiometricLoginResultToAnalytics.dispatch(LoginResult.Failure)
                throw Exception("loginWithBiometrics result failed: ${result.throwable}")
            }
            ApiResult.Empty -> {
                // An Empty result gives null instead of an error, so callers must handle a null
                // response.
                null
            }
        }
    }
}
