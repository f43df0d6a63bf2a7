/*
 * Logs in two ways. LoginWithCredentialsUseCase gives a response, or null on failure. The auth
 * repository's biometric login gives an ApiResult. The biometric test first logs in and hands the
 * session to the fixture so that enrolment runs with it, then logs in again with the token
 * enrolment returned and with an unknown one.
 */
package app.usecase

import app.repository.BackendFixture
import app.repository.loginWithBiometrics
import app.result.ApiResult
import com.briridor.model.request.BiometricLoginRequest
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logging in with a password and with the biometric token, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AuthUseCaseTest {
    private val app = BackendFixture()
    private val login = LoginWithCredentialsUseCase(
        app.authRepository,
        StringResourceProvider(app.context),
        GetFirebaseAuthIdTokenUseCase(GetFirebaseAuthUser(FirebaseAuth.getInstance())),
    )

    @After
    fun tearDown() = app.close()

    @Test
    fun aPasswordLoginGivesASessionAndAWrongPasswordGivesNone() = runBlocking {
        assertNotNull(login("player@example.com", "secret")!!.sessionKey)
        // A wrong password comes back from the use case as null, not as an exception.
        assertNull(login("player@example.com", "wrong"))
    }

    @Test
    fun theEnrolledTokenLogsThePlayerInAgainAndAnUnknownOneDoesNot() = runBlocking {
        app.useSession(login("player@example.com", "secret")!!.sessionKey)

        val token = EnrollToBiometricUseCase(app.authRepository).enrollToBiometric()!!

        val again = app.authRepository.loginWithBiometrics(BiometricLoginRequest(token, false))
        assertNotNull((again as ApiResult.Success).value.sessionKey)
        // An unknown token gives an Error result rather than throwing.
        assertTrue(app.authRepository.loginWithBiometrics(BiometricLoginRequest("not-a-token", false)) is ApiResult.Error)
    }
}
