/*
 * Builds a login request from the credentials, the app label and a freshly fetched Firebase ID
 * token. It returns the response value only when the repository reports ApiResult.Success.
 */
package app.usecase

import app.result.ApiResult
import app.repository.AuthRepository
import app.repository.loginWithCredentials
import com.briridor.lyllo.R
import com.briridor.model.request.LoginRequest
import com.briridor.model.response.LoginResponse

class LoginWithCredentialsUseCase(
    private val authRepository: AuthRepository,
    private val getStringResource: StringResourceProvider,
    private val getFirebaseAuthIdToken: GetFirebaseAuthIdTokenUseCase,
) {
    suspend operator fun invoke(
        userName: String,
        password: String,
    ): LoginResponse? {
        // The Firebase token may be null when no user is signed in or fetching fails, and the
        // request is still sent.
        val loginRequest = LoginRequest(
            userName,
            password,
            // fixed value sent with every login request
            -1969609602,
            getStringResource(R.string.app_label),
            getFirebaseAuthIdToken(),
            true,
        )
        // Every non-Success result becomes null, so callers cannot tell failure kinds apart.
        return (authRepository.loginWithCredentials(loginRequest) as? ApiResult.Success)
            ?.value
    }
}
