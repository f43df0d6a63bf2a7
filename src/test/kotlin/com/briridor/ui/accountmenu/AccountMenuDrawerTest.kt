/*
 * Drives the account menu on a launched MainActivity. The page is loaded and the player logged in.
 * A URL change carrying ?sidebar=account must then open the END drawer, and its view must show the
 * balance. A row tap and the logout tap are each checked in two ways: the drawer closes, and the
 * WebView's last evaluated JavaScript names the expected handler. The openMenu lambda is used for
 * both openings, so each waits until the drawer is open and the balance has been drawn.
 */
package com.briridor.ui.accountmenu

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.navigation.result.StringKey
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import com.briridor.model.isLoggedIn
import com.briridor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account menu in its END drawer, as MainActivity opens it for a logged-in player. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuDrawerTest {

    @Test
    fun thePagesSidebarOpensTheMenuWithTheBalanceARowPushesItsPathAndLogoutSignsOut() {
        val activity = DeviceHost.launch() as MainActivity
        val page = DeviceHost.loadThePage(activity)
        val webView = DeviceHost.webView(activity)!!
        val origin = DeviceHost.backend.baseUrl.replace("127.0.0.1", "www.lyllo.test")
        DeviceHost.runUntil { DeviceHost.destination(activity) != R.id.splashFragment }

        // The page logs the player in with the backend and fetches the account (the host's part).
        DeviceHost.logInOnThePage(page)
        // getPlayerStatus suspends, so each poll blocks for at most 100 ms. A timeout gives null,
        // which is not == true, so the wait carries on.
        DeviceHost.runUntil { runBlocking { withTimeoutOrNull(100) { activity.viewModel.getPlayerStatus().isLoggedIn() } } == true }

        val drawers = activity.findViewById<DrawerLayout>(R.id.main_drawer_layout)!!
        val menu = activity.accountMenuFragment
        // Reports a navigation to /sv/<path>?sidebar=account through the bridge and then waits.
        // computeScroll is called on every poll so the drawer's slide advances. The balance check
        // makes sure the menu has drawn the account, not merely opened.
        val openMenu = { path: String ->
            page.webUrlOnChange("""{"href":"$origin/sv/$path?sidebar=account","origin":"$origin","search":"?sidebar=account"}""")
            DeviceHost.runUntil { drawers.computeScroll(); drawers.isDrawerOpen(GravityCompat.END) && "100.00 EUR" in DeviceHost.texts(menu.requireView()) }
        }
        openMenu("casino")
        assertTrue(drawers.isDrawerOpen(GravityCompat.END))
        assertTrue("100.00 EUR" in DeviceHost.texts(menu.requireView()))

        // The row is found by its resolved text, so the test follows whatever translation the menu
        // uses for that key.
        DeviceHost.click(menu.requireView(), menu.resolveText(StringKey.MOBILE_TRANSACTION_HISTORY))
        DeviceHost.runUntil { drawers.computeScroll(); !drawers.isDrawerOpen(GravityCompat.END) }
        // A row tap must close the drawer and push the row's path through the ZHBridge handler.
        // The whole script is compared, so spacing and argument order matter.
        assertEquals("ZHBridge.Core.callJsHandler({ name: 'PushWebPath',args: ['/account/transaction-history'],argsCount: 1 });",
            shadowOf(webView).lastEvaluatedJavascript)
        assertFalse(drawers.isDrawerOpen(GravityCompat.END))

        // Log out sits at the end of the list.
        openMenu("live-casino")
        val logout = menu.resolveText(StringKey.MOBILE_HEADER_BAR_LOGOUT)
        // The logout row lies past the visible rows, so the list is scrolled to its end on each
        // poll until the logout text has been laid out.
        DeviceHost.runUntil { DeviceHost.scrollToEnd(menu.requireView()); logout in DeviceHost.texts(menu.requireView()) }
        DeviceHost.click(menu.requireView(), logout)
        DeviceHost.runUntil { drawers.computeScroll(); !drawers.isDrawerOpen(GravityCompat.END) }
        // Only the handler name is checked here. orEmpty turns a null script into an empty string,
        // so the contains check fails the assertion instead of throwing.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("'invokeSignoutBtnAction'"))
        assertFalse(drawers.isDrawerOpen(GravityCompat.END))
    }
}
