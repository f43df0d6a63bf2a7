/*
 * Checks the error screen that a failed start ends on, and how the app leaves it. A US country or
 * a network without validation puts errorFragment up. The tests then remove the cause, either the
 * backend's country code or the missing validation, and expect the splash to take over and the
 * WebView to load the start URL. A third test taps the contact line and reads the mail intent the
 * activity started.
 */
package com.briridor.ui.error

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The error screen a failed start ends on. */
@RunWith(RobolectricTestRunner::class)
class ErrorScreenTest {

    private val startUrl get() = "https://www.lyllo.test:${DeviceHost.backend.baseUrl.substringAfterLast(':')}/casino"

    @Test
    fun tryAgainGoesBackToTheSplashWhichGoesOnOnceTheCauseIsGone() {
        // A US country pair makes the start end on the error screen, whose Try again button the
        // test waits for.
        val activity = DeviceHost.launch(country = "US" to "united states")
        DeviceHost.runUntil { "Try again" in DeviceHost.texts(activity.window.decorView) }
        // The code is changed only after the error screen is up, so the retry sees SE while the
        // first start saw US.
        DeviceHost.backend.countryCode = "SE"

        DeviceHost.click(activity.window.decorView, "Try again")
        // Waits for the destination to leave the error screen, then checks that it moved to the
        // splash and nowhere else.
        DeviceHost.runUntil { DeviceHost.destination(activity) != R.id.errorFragment }
        assertEquals(R.id.splashFragment, DeviceHost.destination(activity))
        // The WebView is looked up again on each poll, because it does not exist until the splash
        // has handed over.
        DeviceHost.runUntil { DeviceHost.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals(startUrl, shadowOf(DeviceHost.webView(activity)!!).lastLoadedUrl)
    }

    @Test
    fun theContactLineWritesAMailToSupport() {
        val activity = DeviceHost.launch(country = "US" to "united states")
        val line = "No email app found. Write to us at support@lyllo.example."
        DeviceHost.runUntil { line in DeviceHost.texts(activity.window.decorView) }

        DeviceHost.click(activity.window.decorView, line)
        // nextStartedActivity returns the intent the shadow recorded when the tap started the mail
        // activity.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The address travels in EXTRA_EMAIL rather than in the URI, which is a bare mailto: with
        // no address.
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertArrayEquals(arrayOf("support@lyllo.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun withNoNetworkTheScreenGoesBackToTheSplashOnceTheNetworkReturns() {
        // validated = false starts the app on a network that has not passed validation, so the
        // start ends on the no-internet error.
        val activity = DeviceHost.launch(validated = false)
        DeviceHost.runUntil { "No internet connection. Check your connection and try again." in DeviceHost.texts(activity.window.decorView) }
        assertEquals(R.id.errorFragment, DeviceHost.destination(activity))

        // The Wi-Fi passes its validation: the system tells the callbacks registered for the default network.
        val connectivity = DeviceHost.context().getSystemService(ConnectivityManager::class.java)!!
        // These are the capabilities of a Wi-Fi network with internet that has passed validation.
        val validated = ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // The capabilities are stored in the shadow first, so anything that reads them back from
        // ConnectivityManager during the callback sees the validated set.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        // Each registered callback is called by hand with the same network and capabilities, as
        // the system would do when validation passes.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, validated) }

        DeviceHost.runUntil { DeviceHost.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals(startUrl, shadowOf(DeviceHost.webView(activity)!!).lastLoadedUrl)
    }
}
