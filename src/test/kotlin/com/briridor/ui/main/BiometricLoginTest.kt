/*
 * Runs biometric login in MainActivity on Robolectric's biometric manager and prompt shadows, with
 * AndroidKeyStoreProvider installed as a security provider. start() launches the app and posts
 * WebLoaded through the CmnAndroid bridge. logInOnThePage() posts credentials to /auth/login and
 * sets the returned session key as a cookie. answerThePrompt() acts as a known finger by calling
 * the prompt's own callback with the prompt's crypto object. Enrolment is an ENABLE answer
 * followed by a prompt answer. The tests then clear cookies, start again and check the cookie, the
 * destination and its configName, or the prompt.
 */
package com.briridor.ui.main

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.provider.Settings
import android.webkit.CookieManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.bridge.WebBridge
import app.navigation.result.StringKey
import app.dialog.BiometricEnrollDialogConfig.BiometricEnrollResponse
import app.main.BiometricEnrollResponseHandler
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.keystore.AndroidKeyStoreProvider
import java.net.URL
import java.security.Security
import javax.net.ssl.HttpsURLConnection

/**
 * Biometric login as MainActivity runs it: the enrol answer stores the backend's token under the
 * key store's biometric key, and a later start logs in with it. The finger is the prompt's answer.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricLoginTest {
    private val base by lazy { "https://www.lyllo.test:${DeviceHost.backend.baseUrl.substringAfterLast(':')}" }

    @Before
    fun device() {
        // The key store provider is registered before any test launches the app.
        Security.addProvider(AndroidKeyStoreProvider())
        // Biometrics are reported as available by default; single tests narrow this with
        // setAuthenticatorType.
        Shadow.extract<ShadowBiometricManager>(DeviceHost.context().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    @After
    fun siteAsksNothing() {
        // Resets the flag after every test, because the expired-dialog test sets it on the backend
        // account that later tests reuse.
        DeviceHost.backend.account("player@example.com").mustChangePw = false
    }

    /** A start whose page reports itself loaded, as the site's page does through the bridge. */
    private fun start(): MainActivity = (DeviceHost.launch() as MainActivity).also { activity ->
        DeviceHost.runUntil { DeviceHost.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        (shadowOf(DeviceHost.webView(activity)!!).getJavascriptInterface("CmnAndroid") as WebBridge)
            .postMessage("""[{"id":1,"name":"WebLoaded","argsCount":0,"args":[]}]""")
    }

    /** The session cookie, as the page leaves it after a password login. */
    private fun logInOnThePage() {
        // Logs in with a direct HTTPS call to the backend, outside the page, to get a session key.
        val connection = URL("$base/auth/login").openConnection() as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Writing the body sends the POST; use closes the stream afterwards.
        connection.outputStream.use { it.write("""{"email":"player@example.com","password":"secret"}""".toByteArray()) }
        // The key is pulled from the JSON reply with a regex, e.g. "sessionKey":"abc" gives abc.
        // The !! fails the test if the reply has no such field.
        val sessionKey = Regex("\"sessionKey\":\"([^\"]+)\"").find(connection.inputStream.reader().readText())!!.groupValues[1]
        // The cookie is set for the base URL, so reading CookieManager for the site finds the
        // session the way the page would leave it.
        CookieManager.getInstance().setCookie(base, "sessionId=$sessionKey")
    }

    /** A finger the prompt knows: its callback gets the prompt's own crypto object back. */
    private fun answerThePrompt(activity: MainActivity) {
        // After a prompt appears, the shadow is reset so that a later wait on getCurrentPrompt
        // sees only a new prompt.
        DeviceHost.runUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.reset()
        // The androidx prompt keeps its state in BiometricViewModel in the activity's view model
        // store. Its getters are not public, hence the reflection.
        val prompt = ViewModelProvider(activity)[BiometricViewModel::class.java]
        // The crypto object is the one the app gave the prompt, so the app gets back the cipher it
        // set up.
        val crypto = ReflectionHelpers.callInstanceMethod<BiometricPrompt.CryptoObject>(prompt, "getCryptoObject")
        // AuthenticationResult is built by reflection from that crypto object and the biometric
        // result type, as a recognised finger would produce.
        ReflectionHelpers.callInstanceMethod<BiometricPrompt.AuthenticationCallback>(prompt, "getClientCallback").onAuthenticationSucceeded(
            ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java, ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto),
                ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)))
    }

    /** A player logged in on the page says yes to the enrol offer and lays a finger on. */
    private fun enrolAfterALogin(): MainActivity = start().also { activity ->
        logInOnThePage()
        // The handler is invoked inside a coroutine launched on the activity's lifecycle scope.
        activity.lifecycleScope.launch { BiometricEnrollResponseHandler(activity, BiometricEnrollResponse.ENABLE).invoke() }
        answerThePrompt(activity)
        // Lets ten polls run with no other condition, giving the enrolment work time to finish
        // before the caller goes on.
        var steps = 0
        DeviceHost.runUntil { ++steps > 10 }
    }

    @Test
    fun anEnrolmentAfterALoginLetsTheNextStartLogInWithTheSessionCookie() {
        enrolAfterALogin()
        // The cookie from the password login is kept so the next session can be compared with it.
        val passwordSession = CookieManager.getInstance().getCookie(base)

        // With the cookies cleared, a session after the next start can only come from the
        // biometric login.
        CookieManager.getInstance().removeAllCookies(null)
        answerThePrompt(start())
        DeviceHost.runUntil { CookieManager.getInstance().getCookie(base) != null }

        val cookie = CookieManager.getInstance().getCookie(base)
        val session = Regex("sessionId=([^;]*)").find(cookie)?.groupValues?.get(1).orEmpty()
        // The session must be non-empty and must not occur in the password cookie, so a leftover
        // cookie cannot pass.
        assertTrue(cookie, session.isNotEmpty() && session !in passwordSession)
    }

    @Test
    fun disablingInTheAccountMenuDropsTheEnrolmentSoTheNextStartAsksForNoFinger() {
        val activity = enrolAfterALogin()
        val page = shadowOf(DeviceHost.webView(activity)!!).getJavascriptInterface("CmnAndroid") as WebBridge
        // The page fetches the account through the bridge before the menu opens.
        page.fetchEvent("""{"path":"/player/account","args":{"method":"GET"}}""")
        val menu = activity.accountMenuFragment
        val row = menu.resolveText(StringKey.MOBILEAPP_BIO_SWITCH_TITLE)
        // A URL with ?sidebar=account opens the account menu, and the test waits for the biometric
        // switch row in it.
        page.webUrlOnChange("""{"href":"$base/sv/casino?sidebar=account","origin":"$base","search":"?sidebar=account"}""")
        DeviceHost.runUntil { row in DeviceHost.texts(menu.requireView()) }
        DeviceHost.click(menu.requireView(), row)
        val disable = menu.resolveText(StringKey.MOBILEAPP_BIO_DISABLE_DISABLE)
        // Waits for a showing dialog that holds the disable text, which the row tap brings up.
        DeviceHost.runUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { disable in DeviceHost.texts(it.window!!.decorView) } == true }
        DeviceHost.click(ShadowDialog.getLatestDialog().window!!.decorView, disable)
        var steps = 0
        // Ten polls give the disable time to finish before the cookies are cleared.
        DeviceHost.runUntil { ++steps > 10 }

        CookieManager.getInstance().removeAllCookies(null)
        val next = start()
        val nav = next.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The wait only needs the destination to leave the splash; with the enrolment dropped, the
        // start must not stop at a prompt.
        DeviceHost.runUntil { nav.navController.currentDestination?.id != R.id.splashFragment }

        assertNotEquals(R.id.splashFragment, nav.navController.currentDestination?.id)
        // No prompt was shown during the new start.
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
    }

    @Test
    fun withNoFingerEnrolledTheEnrolOfferOpensTheBiometricSettingsDialog() {
        // With no finger enrolled, the enrol offer must lead to the settings dialog instead of a
        // prompt.
        Shadow.extract<ShadowBiometricManager>(DeviceHost.context().getSystemService(BiometricManager::class.java))
            .setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        val activity = start()
        val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.lifecycleScope.launch { BiometricEnrollResponseHandler(activity, BiometricEnrollResponse.ENABLE).invoke() }
        DeviceHost.runUntil { nav.navController.currentDestination?.id == R.id.biometricLoginDialogFragment }

        assertEquals(R.id.biometricLoginDialogFragment, nav.navController.currentDestination?.id)
        // The configName argument BIOMETRIC_SETTINGS names the dialog shown for this case.
        // Bundle.get is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals("BIOMETRIC_SETTINGS", nav.navController.currentBackStackEntry?.arguments?.get("configName")?.toString())
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
    }

    @Test
    fun whenTheSiteAsksForAStepFirstABiometricLoginShowsTheExpiredDialog() {
        enrolAfterALogin()
        // The flag is set after enrolment, so only the biometric login of the next start meets it.
        DeviceHost.backend.account("player@example.com").mustChangePw = true

        CookieManager.getInstance().removeAllCookies(null)
        val activity = start()
        answerThePrompt(activity)
        val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        DeviceHost.runUntil { nav.navController.currentDestination?.id == R.id.biometricLoginDialogFragment }

        assertEquals(R.id.biometricLoginDialogFragment, nav.navController.currentDestination?.id)
        // The dialog opened in that case carries BIOMETRIC_EXPIRED as its configName.
        @Suppress("DEPRECATION")
        assertEquals("BIOMETRIC_EXPIRED", nav.navController.currentBackStackEntry?.arguments?.get("configName")?.toString())
    }

    @Test
    fun theSettingsDialogsOkOpensTheEnrolScreenAndAFingerEnrolledThereBringsTheEnrolPrompt() {
        val biometrics = Shadow.extract<ShadowBiometricManager>(DeviceHost.context().getSystemService(BiometricManager::class.java))
        // The shadow manager is kept so the test can switch it to BIOMETRIC_SUCCESS once the enrol
        // screen returns.
        biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        val activity = start()
        logInOnThePage()
        activity.lifecycleScope.launch { BiometricEnrollResponseHandler(activity, BiometricEnrollResponse.ENABLE).invoke() }
        // Waits for a showing dialog with a Settings button, which the enrol offer opens when no
        // finger is enrolled.
        DeviceHost.runUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "Settings" in DeviceHost.texts(it.window!!.decorView) } == true }
        DeviceHost.click(ShadowDialog.getLatestDialog().window!!.decorView, "Settings")
        val started = mutableListOf<ShadowActivity.IntentForResult>()
        DeviceHost.runUntil {
            // On each poll every activity started for a result is drained into started, since the
            // enrol intent need not be the first.
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.toCollection(started)
            started.any { it.intent.action == Settings.ACTION_BIOMETRIC_ENROLL }
        }

        val enrol = started.single { it.intent.action == Settings.ACTION_BIOMETRIC_ENROLL }
        // A finger counts as enrolled before the result arrives, so the app, reacting to
        // RESULT_OK, finds biometrics ready.
        biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_SUCCESS)
        // receiveResult delivers RESULT_OK for that exact intent, as returning from the enrol
        // screen would, and a new prompt must then appear.
        shadowOf(activity).receiveResult(enrol.intent, Activity.RESULT_OK, null)
        DeviceHost.runUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }

        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
    }
}
