/*
 * Drives a WebFixture's CmnAndroid JavaScript interface the way the page would and checks where
 * each message lands. The targets are the synchronous JSON answer to postMessage, the repositories
 * and DataStore preferences the view model updates, analytics events, the base URL and the view
 * model's action flow. Work posted to the main looper runs on idle(), and values written on other
 * threads are polled with await. The AnalyticsBackend shadow replaces FirebaseAnalytics and
 * records each logged event's name with its "name" parameter in one shared list.
 */
package app.bridge

import android.os.Bundle
import android.webkit.CookieManager
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import app.repository.PreferencesRepository
import app.repository.loginWithCredentials
import com.briridor.model.response.LoginResponse
import app.result.ApiResult
import com.briridor.model.PlayerStatus
import com.briridor.model.request.LoginRequest
import kotlinx.coroutines.runBlocking
import stubs.backend.BackendServer
import com.briridor.ui.webcontainer.WebContainerAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * instrumentedPackages lets Robolectric apply the AnalyticsBackend shadow to FirebaseAnalytics, a
 * class outside the Android framework.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebBridgeTest.AnalyticsBackend::class], instrumentedPackages = ["com.google.firebase.analytics"])
class WebBridgeTest {

    /** What Google Analytics receives from the app's Firebase Analytics (nothing is sent from a test). */
    @Implements(FirebaseAnalytics::class)
    class AnalyticsBackend {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            // Records the event name paired with the bundle's "name" string, or null when there is
            // no bundle or no such key.
            events += name to params?.getString("name")
        }

        companion object {
            /**
             * Shared by every test in the run and not cleared in this class, so the screen check
             * searches for its pair instead of comparing the whole list.
             */
            val events = mutableListOf<Pair<String, String?>>()
        }
    }

    @Test
    fun thePagesInitMessageIsAnsweredWithTheAppsProperties() {
        val web = WebFixture()

        // postMessage takes a JSON array of messages, each with id, name, argsCount and args, and
        // returns its answer synchronously as a JSON string.
        val answer = web.cmnAndroid.postMessage("""[{"id":1,"name":"Init","argsCount":0,"args":[]}]""")

        assertEquals(
            """{"success":true,"args":[{"nativeComponents":true,"nativeRegHeaderEnabled":true,"version":"1.8.3","bundleId":"com.briridor.lyllo","urlScheme":"acme","disableSidebarAnimation":true,"showSpinnerInsteadOfAccountMenu":true,"isSwishAppSupported":true,"mitIdV2Enabled":true}]}""",
            answer
        )
    }

    @Test
    fun thePagesMessagesReachTheStateTheAppKeeps() {
        val web = WebFixture()
        val player = web.component.updateCasinoNetPositionUseCase.get().playerRepository
        // Wraps one message with a single argument object; when no argument is given it sends an
        // empty object.
        fun post(name: String, args: String = "{}") =
            web.cmnAndroid.postMessage("""[{"id":1,"name":"$name","argsCount":1,"args":[$args]}]""")

        assertEquals("""{"success":true}""", post("CnpUpdated", """{"cnp":-12.5}"""))
        assertEquals("""{"success":true}""", post("CoolOffNotification", """{"payload":{"coolOffPeriodOn":true,"coolOffTimeStamp":1765000000}}"""))
        assertEquals("""{"success":true}""", post("WebLoaded"))
        // A name the bridge does not handle is answered with success false, and so is
        // PaymentUpdate with the argument below.
        assertEquals("""{"success":false}""", post("NoSuchMessage"))
        assertEquals("""{"success":false}""", post("PaymentUpdate", """{"success":true}"""))
        // Some handlers hand their work to the main looper, so the repository values are read only
        // after it has run.
        web.idle()

        assertEquals(-12.5, player.casinoNetPosition.value, 0.0)
        assertEquals(1765000000L, player.coolOffTime.value)
        assertTrue(web.viewModel.isWebLoadingLayoutEnabled.webRoutingRepository.firstLoadCompletedFlow.value)
        val preferences = web.component.preferencesFlagUseCase.get().preferencesRepository
        // await returns the first non-null read, so this fails both when the flag is written as
        // false and when it is never written.
        assertTrue(web.await { preferences.dataStore.data.first()[PreferencesRepository.successfulWithdrawKey] })
    }

    @Test
    fun aCasinoPageViewIsTrackedAsAScreenAndKeptAsTheLastProduct() {
        val web = WebFixture()

        // The virtualPageView's URL is expected to become both the analytics screen name and the
        // stored last product.
        web.cmnAndroid.dataLayerEvent("""{"event":"virtualPageView","virtualPageviewUrl":"/casino"}""")
        web.idle()

        // The page view reaches Google Analytics as a screen (the wait fails if it never does).
        web.await { AnalyticsBackend.events.firstOrNull { it == "screen" to "/casino" } }

        val preferences = web.component.onNewGtmEventUseCase.get().setLastProduct.preferencesRepository
        assertEquals("/casino", web.await { preferences.dataStore.data.first()[PreferencesRepository.lastProductKey] })
    }

    @Test
    fun theGlobalOverlayOnAnotherOriginMovesTheBaseUrlAndOpensTheMenu() {
        val web = WebFixture()
        val actions = mutableListOf<WebContainerAction>()
        // idle() starts the collector before the URL change, so the action emitted later is caught
        // in the list.
        CoroutineScope(Dispatchers.Main).launch { web.viewModel.eventFlowState.collect { actions += it } }
        web.idle()

        // The origin differs from the fixture's default and the query holds overlay=global; the
        // test expects a base URL switch and exactly one ShowHamburgerMenu action.
        web.cmnAndroid.webUrlOnChange("""{"href":"https://m.lyllo.test/sv/casino?overlay=global","origin":"https://m.lyllo.test","pathname":"/sv/casino","search":"?overlay=global"}""")
        web.idle()

        assertEquals("https://m.lyllo.test", web.viewModel.getBaseUrl.baseUrlRepository.baseUrl)
        assertEquals(listOf(WebContainerAction.ShowHamburgerMenu), actions)
    }

    @Test
    fun aFetchOfThePlayersAccountRefreshesTheStoredPlayer() {
        // The backend starts first so the fixture's origin is its URL; finally clears the cookies
        // and stops the server even when an assertion fails.
        val backend = BackendServer().start()
        try {
            val web = WebFixture(origin = backend.baseUrl)
            val login = runBlocking {
                web.component.authRepository.get().loginWithCredentials(LoginRequest("player@example.com", "secret", -1969609602, "lyllo-android", null, true))
            }
            // The login's session key becomes the sessionId cookie for the backend's URL, as it
            // would be after a login in the app.
            CookieManager.getInstance().setCookie(backend.baseUrl, "sessionId=${(login as ApiResult.Success<LoginResponse>).value.sessionKey}; HttpOnly")

            // fetchEvent returns before the account is stored, so the player id is polled with
            // await.
            web.cmnAndroid.fetchEvent("""{"path":"/player/account","args":{"method":"GET"}}""")

            val player = web.component.playerRepository.get()
            assertEquals("1234567", web.await { (player.playerStatus.first() as? PlayerStatus.Authorized)?.player?.playerId })
        } finally {
            CookieManager.getInstance().removeAllCookies(null)
            backend.stop()
        }
    }
}
