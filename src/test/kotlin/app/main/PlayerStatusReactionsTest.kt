/*
 * Starts the whole app through DeviceHost on an SGA license and lets the page report WebLoaded. It
 * then logs in on the page and waits until the welcome and biometric dialogs are on the navigation
 * back stack and the player's pixel info is stored. The tests check what the login set (brand,
 * account state, biometric session, Emarsys contact, pixel) and what LogoutUser undoes.
 * DeviceHost.runUntil drives the app until a condition holds, and read runs a suspend read by
 * blocking.
 */
package app.main

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.bridge.WebBridge
import app.di.AppComponent
import app.di.BaseApplication
import app.repository.PreferencesRepository
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import com.emarsys.Emarsys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // DeviceHost.backend is shared between tests, and startAndLogIn switches it to SGA, so
        // each test's license is put back here.
        DeviceHost.backend.license = "MGA"
    }

    private fun <T> read(block: suspend () -> T): T = runBlocking { block() }

    private val dialogs = listOf("welcomeDialogFragment", "biometricLoginDialogFragment")

    /** The destinations on the navigation's back stack: the dialogs shown over the start. */
    private fun stack(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentBackStack.value.map { activity.resources.getResourceEntryName(it.destination.id) }

    private class Started(val activity: FragmentActivity, val component: AppComponent, val page: WebBridge, val sessionKey: String)

    /**
     * Starts the app on an SGA brand; the page loads (the anonymous status refreshes the brand), logs in with the backend and fetches the player's account.
     */
    private fun startAndLogIn(): Started {
        DeviceHost.backend.license = "SGA"
        val activity = DeviceHost.launch()
        /**
         * Waits until the view has loaded some URL before the bridge is looked up on its shadow.
         */
        DeviceHost.runUntil { DeviceHost.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        val component = (DeviceHost.context() as BaseApplication).generatedComponent() as AppComponent
        val page = shadowOf(DeviceHost.webView(activity)!!).getJavascriptInterface("CmnAndroid") as WebBridge
        val brand = component.stateRepository.get().brandConfigFlow
        /**
         * Posted before the wait below, which needs a stored brand to end.
         */
        page.postMessage("""[{"id":1,"name":"WebLoaded","argsCount":0,"args":[]}]""")
        // Biometric login is on once the remote configuration has been fetched.
        DeviceHost.runUntil { read { brand.first() } != null && FirebaseRemoteConfig.getInstance().getBoolean("biometric_login_enabled") }
        /**
         * Before login, the stored brand is that of a guest.
         */
        assertEquals(true, read { brand.first() }?.isGuestPlayer)

        /**
         * Returns the session key of the login it performs; the first test compares it with the
         * biometric store.
         */
        val sessionKey = DeviceHost.logInOnThePage(page)
        val player = component.playerRepository.get()
        /**
         * The dialogs and the pixel info both arrive asynchronously after login; the wait ends
         * only when both are present.
         */
        DeviceHost.runUntil { stack(activity).containsAll(dialogs) && read { player.pixelInfo.first() } != null }
        return Started(activity, component, page, sessionKey)
    }

    @Test
    fun aNewLoggedInSessionRefreshesBrandAndAccountSetsTheContactShowsTheWelcomeDialogAndUpdatesThePixel() {
        val started = startAndLogIn()
        val component = started.component
        val player = component.playerRepository.get()

        // The welcome dialog for the new session, and the offer to enrol in biometric login.
        assertTrue(stack(started.activity).containsAll(dialogs))
        assertEquals(false, read { component.stateRepository.get().brandConfigFlow.first() }?.isGuestPlayer)
        assertEquals(true, read { player.playerAccountState.first() }?.useMyActivities)
        // The biometric store keeps this login's session key under sessionIdKey.
        assertEquals(started.sessionKey, read { component.biometricLoginStore.get().dataStore.data.first()[PreferencesRepository.sessionIdKey] })
        assertEquals("player", Emarsys.contactFieldValue)
        assertEquals("1234567", read { player.pixelInfo.first() }?.pid)
    }

    @Test
    fun aLogoutClosesTheOpenDialogsAndClearsTheContact() {
        val started = startAndLogIn()

        started.page.postMessage("""[{"id":1,"name":"LogoutUser","argsCount":0,"args":[]}]""")
        // The dialogs are dismissed asynchronously after LogoutUser, so the stack is polled before
        // asserting.
        DeviceHost.runUntil { stack(started.activity).none { it in dialogs } }

        assertEquals(emptyList<String>(), stack(started.activity).filter { it in dialogs })
        assertEquals(null, Emarsys.contactFieldValue)
    }
}
