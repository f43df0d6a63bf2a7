package app.main

import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.bridge.WebBridge
import app.di.AppComponent
import app.di.BaseApplication
import app.repository.PreferencesRepository
import app.repository.loginWithCredentials
import app.result.ApiResult
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import com.briridor.model.request.LoginRequest
import com.briridor.model.response.LoginResponse
import com.emarsys.Emarsys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The reactions to the player's status, as the app's start sets them going: the page reports its
 * first load and a fetch of the player's account after it logged in with the backend.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerStatusReactionsTest {

    @After
    fun resetLicense() {
        DeviceHost.backend.license = "MGA"
    }

    private fun <T> read(block: suspend () -> T): T = runBlocking { block() }

    /** The destinations on the navigation's back stack: the dialogs shown over the start. */
    private fun stack(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentBackStack.value.map { it.destination.id }

    @Test
    fun aNewLoggedInSessionRefreshesBrandAndAccountSetsTheContactShowsTheWelcomeDialogAndUpdatesThePixel() {
        DeviceHost.backend.license = "SGA"
        val activity = DeviceHost.launch()
        DeviceHost.runUntil { DeviceHost.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        val component = (DeviceHost.context() as BaseApplication).generatedComponent() as AppComponent
        val page = shadowOf(DeviceHost.webView(activity)!!).getJavascriptInterface("CmnAndroid") as WebBridge

        val player = component.playerRepository.get()
        val brand = component.stateRepository.get().brandConfig
        // The page's first load: the anonymous status refreshes the brand.
        page.postMessage("""[{"id":1,"name":"WebLoaded","argsCount":0,"args":[]}]""")
        DeviceHost.runUntil { read { brand.first() } != null }
        assertEquals(true, read { brand.first() }?.isGuestPlayer)

        // The page logs in with the backend, and fetches the player's account.
        val login = read { component.authRepository.get().loginWithCredentials(LoginRequest("player@example.com", "secret", 0, "lyllo-android", null, true)) }
        val sessionKey = (login as ApiResult.Success<LoginResponse>).value.sessionKey!!
        CookieManager.getInstance().setCookie(component.setBaseUrlUseCase.get().baseUrlRepository.baseUrl, "sessionId=$sessionKey")
        page.fetchEvent("""{"path":"/player/account","args":{"method":"GET"}}""")
        DeviceHost.runUntil { R.id.welcomeDialogFragment in stack(activity) && read { player.pixelInfo.first() } != null }

        // The welcome dialog for the new session, and the offer to enrol in biometric login.
        assertEquals(setOf(R.id.welcomeDialogFragment, R.id.biometricLoginDialogFragment), stack(activity).toSet() - setOf(R.id.nav_graph, R.id.splashFragment))
        assertEquals(false, read { brand.first() }?.isGuestPlayer)
        assertEquals(true, read { player.playerAccountState.first() }?.useMyActivities)
        assertEquals(sessionKey, read { component.preferencesRepository.get().dataStore.data.first()[PreferencesRepository.sessionIdKey] })
        assertEquals("player", Emarsys.contactFieldValue)
        assertEquals("1234567", read { player.pixelInfo.first() }?.pid)
    }
}
