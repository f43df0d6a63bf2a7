/*
 * Runs the player calls over a BackendFixture, with a new fixture for each test that is closed
 * afterwards. The logged-in test logs in through the auth repository and hands the session key to
 * the fixture. It then runs the update calls and reads each repository flow once with first() to
 * see what was stored. The anonymous test shows that failed calls leave those flows null, and the
 * logout test shows the status turning Anonymous.
 */
package app.repository

import app.result.ApiResult
import app.usecase.AccountStateUpdater
import app.usecase.GetRemotePlayerPixelInfo
import app.usecase.ParseJsonUseCase
import app.usecase.GetPlayerAccountStateUseCase
import app.usecase.WelcomeDialogLoader
import com.briridor.model.PlayerStatus
import com.briridor.model.request.AppsFlyerDataRequest
import com.briridor.model.request.LoginRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player calls, through the repository and use cases, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PlayerRepositoryTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own fixture
     * and no session or stored value carries over.
     */
    private val app = BackendFixture()
    private val repository = app.playerRepository

    @After
    fun tearDown() = app.close()

    private suspend fun logIn() {
        val login = app.authRepository.loginWithCredentials(LoginRequest("player@example.com", "secret", -1969609602, "lyllo-android", null, true))
        // The result is cast straight to Success, so a failed login ends the test here with a
        // ClassCastException before any store is read.
        app.useSession((login as ApiResult.Success).value.sessionKey)
    }

    @Test
    fun aLoggedInPlayersDataReachesTheStoresTheScreensRead() = runBlocking {
        logIn()
        assertTrue(repository.playerLoggedInStatus())

        repository.updatePlayerAccount()
        repository.updatePlayerBalance()
        repository.updatePlayerPoint()
        AccountStateUpdater(repository, app.stateRepository)()
        // The pixel info is fetched and parsed by the use case, then stored. The !! fails the test
        // if the fetch or the parse gives null.
        repository.updatePlayerPixelInfo(GetRemotePlayerPixelInfo(repository, ParseJsonUseCase(app.moshi))()!!)

        val player = (repository.playerStatus.first() as PlayerStatus.Authorized).player
        assertEquals("1234567", player.playerId)
        assertEquals("Alex", player.firstName)
        assertEquals(true, repository.playerVerifications.first()!!.emailStatus)
        assertEquals("100.00 EUR", repository.playerBalance.first()!!.formattedBalance)
        assertEquals(0, repository.playerPoint.first()!!.amount)
        assertEquals("en_GB", repository.playerAccountState.first()!!.locale)
        assertEquals("1234567", repository.pixelInfo.first()!!.pid)
        // Built on the same repository, so it reads what the updates above stored. The !! fails
        // the test when no model can be built.
        assertEquals("EUR", WelcomeDialogLoader(repository, GetPlayerAccountStateUseCase(repository)).loadWelcomeDialogModel()!!.currencyCode)
        assertEquals(ApiResult.Success(true), repository.sendAppsFlyerData(AppsFlyerDataRequest("af-1", "15")))
    }

    @Test
    fun withoutASessionTheCallsFailAndLeaveTheStoresAsTheyWere() = runBlocking {
        assertFalse(repository.playerLoggedInStatus())

        repository.updatePlayerAccount()
        repository.updatePlayerBalance()

        // Both updates failed without a session, so the flows still hold their initial null.
        assertNull(repository.playerStatus.first())
        assertNull(repository.playerBalance.first())
        assertNull(repository.fetchWelcomePageDetails())
    }

    @Test
    fun logoutClearsThePlayerAndMarksThemAnonymous() = runBlocking {
        logIn()
        repository.updatePlayerAccount()

        repository.logout()

        // Anonymous is a state of its own, distinct from the null seen before any account was
        // loaded.
        assertEquals(PlayerStatus.Anonymous, repository.playerStatus.first())
    }
}
