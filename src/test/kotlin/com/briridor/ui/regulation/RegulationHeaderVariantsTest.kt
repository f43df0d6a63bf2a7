/*
 * Launches MainActivity with the backend reporting SGA and logs the page in with a loggedInTime
 * cookie set 3 725 seconds earlier. It then reads every text in the header view. Next it changes
 * the backend's license and fires onPageFinished for another section. Each time, it waits for the
 * header texts to show the next regulator's variant before asserting. The same activity and header
 * view carry through all three regulators.
 */
package com.briridor.ui.regulation

import app.navigation.result.StringKey
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import com.briridor.model.isLoggedIn
import com.briridor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The regulation header above the page for a logged-in player, per the brand's regulator: SGA's
 * actions, OGA's casino net position, DGA's session timer alone; the timer counts from the
 * `loggedInTime` cookie.
 */
@RunWith(RobolectricTestRunner::class)
class RegulationHeaderVariantsTest {

    @After
    fun resetLicense() {
        DeviceHost.backend.license = "MGA"
    }

    @Test
    fun eachRegulatorShowsItsElementsAndTheSessionTimerFromTheLoginCookie() {
        DeviceHost.backend.license = "SGA"
        val activity = DeviceHost.launch() as MainActivity
        val page = DeviceHost.loadThePage(activity)
        val webView = DeviceHost.webView(activity)!!
        val origin = DeviceHost.backend.baseUrl.replace("127.0.0.1", "www.lyllo.test")
        DeviceHost.runUntil { DeviceHost.destination(activity) != R.id.splashFragment }

        // The page logs in an hour, two minutes and five seconds ago (its cookie) and fetches the account.
        DeviceHost.logInOnThePage(page, "loggedInTime=${System.currentTimeMillis() - 3_725_000}")
        // getPlayerStatus suspends. Each poll blocks for at most 100 ms, and a timeout yields
        // null, which counts as not yet logged in.
        DeviceHost.runUntil { runBlocking { withTimeoutOrNull(100) { activity.viewModel.getPlayerStatus().isLoggedIn() } } == true }

        val header = activity.findViewById<RegulationHeaderComposeView>(R.id.regulation_header_view)!!
        // Matches any 01:0x:xx reading, so the check still holds for the minutes the test itself
        // may take past 01:02:05.
        val withSeconds = Regex("01:0\\d:\\d\\d")
        val netPosition = activity.viewModel.translate.resolveText(StringKey.REGULATION_HEADER_CASINO_NET_POSITION)
        val texts = { DeviceHost.texts(header) }

        DeviceHost.runUntil { "Spelpaus" in texts() && texts().any(withSeconds::matches) }
        assertTrue(texts().containsAll(listOf("Spelpaus", "Spelgränser", "Självtest", "18+")))
        assertTrue(texts().toString(), texts().any(withSeconds::matches))

        // The visitor moves to another section; the brand now names OGA: net position and a timer without seconds.
        DeviceHost.backend.license = "OGA"
        shadowOf(webView).webViewClient.onPageFinished(webView, "$origin/live-casino")
        DeviceHost.runUntil { texts().any { it.startsWith(netPosition) } }
        assertFalse(texts().toString(), "Spelpaus" in texts())
        // matches needs the whole text, so the OGA timer must read 01:0x with no seconds part.
        assertTrue(texts().toString(), texts().any { it.startsWith(netPosition) } && texts().any(Regex("01:0\\d")::matches))

        // DGA: the timer alone, with seconds.
        DeviceHost.backend.license = "DGA"
        shadowOf(webView).webViewClient.onPageFinished(webView, "$origin/sportsbook")
        DeviceHost.runUntil { texts().none { it.startsWith(netPosition) } && texts().isNotEmpty() }
        // Exactly one text: under DGA the header shows the timer and nothing else.
        assertEquals(texts().toString(), 1, texts().size)
        assertTrue(texts().toString(), withSeconds.matches(texts().single()))
    }
}
