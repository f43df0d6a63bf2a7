/*
 * Drives LoginFragment from a started app. login() loads the page, taps the native login button
 * once it is shown, and waits for the Email field. It then types the credentials and taps the
 * login text. The two tests read the outcome from the WebView's last script and the navigation
 * destination. A right password must send handleLoginSuccess and end on emptyFragment; a wrong one
 * must show the error text and stay on the login screen.
 */
package com.briridor.ui.login

import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen from the app's start: the native login button opens it, and it logs in against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    /**
     * The label is read from the same string resource the app uses, so a lookup by text follows
     * its translation.
     */
    private val loginText by lazy { DeviceHost.context().getString(R.string.native_login_button_text) }

    /** LoginFragment's Compose view, which carries the destination's id. */
    private fun loginScreen(activity: FragmentActivity): View? = activity.findViewById(R.id.loginFragment)

    /** Starts the app, taps the native login button on the loaded page and logs in with [email] and [password]. */
    private fun login(email: String, password: String): FragmentActivity {
        val activity = DeviceHost.launch()
        DeviceHost.loadThePage(activity)
        // This is a lambda, so each call looks the button up again instead of keeping a missing
        // view.
        val button = { activity.findViewById<Button>(R.id.native_login_button) }
        DeviceHost.runUntil { button()?.isShown == true }
        button()!!.performClick()
        // The screen counts as ready only once its Email label is present, so typing never starts
        // on an empty Compose view.
        DeviceHost.runUntil { loginScreen(activity)?.let { "Email" in DeviceHost.texts(it) } == true }

        val screen = loginScreen(activity)!!
        DeviceHost.type(screen, "Email", email)
        DeviceHost.type(screen, "Password", password)
        DeviceHost.click(screen, loginText)
        return activity
    }

    @Test
    fun aLoginHandsTheSessionToThePageAndClosesTheScreen() {
        val activity = login("player@example.com", "secret")
        val webView = DeviceHost.webView(activity)!!
        // Both conditions must hold, because the script and the navigation away from the login
        // screen need not arrive together.
        DeviceHost.runUntil { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("handleLoginSuccess") && DeviceHost.destination(activity) != R.id.loginFragment }

        val script = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        // The script is passed as the assertion message, so a failure shows what was sent.
        assertTrue(script, script.contains("'handleLoginSuccess'") && script.contains("player@example.com"))
        assertEquals(R.id.emptyFragment, DeviceHost.destination(activity))
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndSendsNothing() {
        val activity = login("player@example.com", "wrong")
        val error = DeviceHost.context().getString(R.string.native_login_error_text)
        DeviceHost.runUntil { loginScreen(activity)?.let { error in DeviceHost.texts(it) } == true }

        assertTrue(error in DeviceHost.texts(loginScreen(activity)!!))
        // With orEmpty, a WebView that evaluated no script counts as having sent nothing.
        assertTrue(!shadowOf(DeviceHost.webView(activity)!!).lastEvaluatedJavascript.orEmpty().contains("handleLoginSuccess"))
        assertEquals(R.id.loginFragment, DeviceHost.destination(activity))
    }
}
