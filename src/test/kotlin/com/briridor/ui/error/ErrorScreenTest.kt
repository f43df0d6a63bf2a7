package com.briridor.ui.error

import com.briridor.DeviceHost
import com.briridor.lyllo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The error screen a failed start ends on. */
@RunWith(RobolectricTestRunner::class)
class ErrorScreenTest {

    @Test
    fun tryAgainGoesBackToTheSplashWhichGoesOnOnceTheCauseIsGone() {
        val activity = DeviceHost.launch(country = "US" to "united states")
        DeviceHost.runUntil { "Try again" in DeviceHost.texts(activity.window.decorView) }
        DeviceHost.backend.countryCode = "SE"

        DeviceHost.click(activity.window.decorView, "Try again")
        DeviceHost.runUntil { DeviceHost.destination(activity) != R.id.errorFragment }
        assertEquals(R.id.splashFragment, DeviceHost.destination(activity))
        DeviceHost.runUntil { DeviceHost.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://www.lyllo.test:${DeviceHost.backend.baseUrl.substringAfterLast(':')}/casino", shadowOf(DeviceHost.webView(activity)!!).lastLoadedUrl)
    }
}
