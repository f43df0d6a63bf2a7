/*
 * Exercises the hamburger menu that MainActivity keeps under the tag hamburgerMenuFragment in the
 * START drawer. Each test loads the page, makes the app refresh the brand by reporting a finished
 * load, and then reports a URL with ?overlay=global to open the drawer. The first test taps a
 * product row and expects a PushWebPath script. The second logs in a player without the casino
 * under a temporary time limit and expects the casino row to be disabled. It then follows that
 * row's dialog to the help centre. The @After method restores the backend settings that the second
 * test changes.
 */
package com.briridor.ui.hamburgermenu

import android.content.Intent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.BaseApplication
import app.hamburgermenu.MenuItemModel
import com.briridor.model.getPlayer
import org.junit.After
import org.robolectric.shadows.ShadowDialog
import zendesk.support.guide.HelpCenterActivity
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hamburger menu in its drawer, as MainActivity hosts it after the start. */
@RunWith(RobolectricTestRunner::class)
class HamburgerMenuDrawerTest {

    @Test
    fun theMenuOpensWithTheBrandsProductsAndAProductTapPushesItsPathToThePage() {
        val activity = DeviceHost.launch()
        // The page loads and tells the app so, then the visitor moves on to another section (the
        // host's part): the app refreshes the brand for the new path.
        val page = DeviceHost.loadThePage(activity)
        val webView = DeviceHost.webView(activity)!!
        val drawers = activity.findViewById<DrawerLayout>(R.id.main_drawer_layout)!!
        val origin = DeviceHost.backend.baseUrl.replace("127.0.0.1", "www.lyllo.test")
        // onPageFinished is called on the WebView's own client for /live-casino, as a finished
        // load would call it. The wait below then watches for the brand config.
        shadowOf(webView).webViewClient.onPageFinished(webView, "$origin/live-casino")
        val menu = activity.supportFragmentManager.findFragmentByTag("hamburgerMenuFragment") as HamburgerMenuFragment
        val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The splash must be left and the brand config must be non-null before the overlay URL is
        // sent, so the menu has its brand by the time it opens.
        DeviceHost.runUntil {
            nav.navController.currentDestination?.id != R.id.splashFragment &&
                runBlocking { menu.viewModel.getBrandConfig.stateRepository.brandConfigFlow.first() } != null
        }

        page.webUrlOnChange("""{"href":"$origin/casino?overlay=global","origin":"$origin","search":"?overlay=global"}""")
        val list = menu.requireView().findViewById<RecyclerView>(R.id.menu_items_container)!!
        // An open drawer is not enough on its own; the adapter must also hold at least one item. A
        // missing adapter counts as zero items.
        DeviceHost.runUntil { drawers.computeScroll(); drawers.isDrawerOpen(GravityCompat.START) && (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(drawers.isDrawerOpen(GravityCompat.START))

        val items = (list.adapter as HamburgerMenuAdapter).items
        assertTrue(items.any { it.product == "casino" })
        // The page shows the casino; the promotions row leads elsewhere (a row for the page shown
        // replaces the path instead).
        val promotions = items.first { it.product == "promotion" }
        // onItemClick is called on the fragment directly, so the row does not need to be laid out
        // or on screen.
        menu.onItemClick(promotions)
        // The script appears some time after the tap, so the test waits for PushWebPath before
        // comparing the full text.
        DeviceHost.runUntil { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("PushWebPath") }
        // The pushed path is the item's category path. The !! makes the test fail if the promotion
        // item has no category.
        assertEquals("ZHBridge.Core.callJsHandler({ name: 'PushWebPath',args: ['${promotions.category!!.path}'],argsCount: 1 });",
            shadowOf(webView).lastEvaluatedJavascript)

        DeviceHost.runUntil { drawers.computeScroll(); !drawers.isDrawerOpen(GravityCompat.START) }
        assertFalse(drawers.isDrawerOpen(GravityCompat.START))
    }

    /**
     * Runs after each test and resets the account's products, the time limit and the support text
     * on the backend object, which outlives a single test.
     */
    @After
    fun brandWithoutLimits() {
        DeviceHost.backend.temporaryTimeLimit = false
        DeviceHost.backend.account("player@example.com").casinoAndSportsBookProduct = true
        DeviceHost.backend.texts.remove("BUTTON_CUSTOMER_SUPPORT")
    }

    @Test
    fun aProductOutsideThePlayersAccountUnderATimeLimitShowsTheDisabledDialogWhoseSupportButtonOpensSupport() {
        val backend = DeviceHost.backend
        // With casinoAndSportsBookProduct false, the player's account leaves the casino out.
        backend.account("player@example.com").casinoAndSportsBookProduct = false
        // This is the label of the dialog's support button; the test finds the button by this text
        // later.
        backend.texts["BUTTON_CUSTOMER_SUPPORT"] = "Customer support"
        val activity = DeviceHost.launch()
        val page = DeviceHost.loadThePage(activity)
        val webView = DeviceHost.webView(activity)!!
        val origin = DeviceHost.backend.baseUrl.replace("127.0.0.1", "www.lyllo.test")

        // The player logs in on the page, which then fetches the account (sportsbook only).
        val component = (DeviceHost.context() as BaseApplication).generatedComponent() as AppComponent
        DeviceHost.logInOnThePage(page)
        // Waits until the repository's first player status carries a player, so the account is
        // known before the time limit is switched on.
        DeviceHost.runUntil { runBlocking { component.playerRepository.get().playerStatus.first() }?.getPlayer() != null }

        // The brand sets a temporary time limit; the app reads it as the visitor moves on.
        backend.temporaryTimeLimit = true
        // The next finished load makes the app read the brand again, now with the time limit on.
        shadowOf(webView).webViewClient.onPageFinished(webView, "$origin/live-casino")
        val menu = activity.supportFragmentManager.findFragmentByTag("hamburgerMenuFragment") as HamburgerMenuFragment
        // Waits for the casino item to become disabled but still visible, which needs both the
        // account and the limit.
        DeviceHost.runUntil { menu.menuAdapter.items.any { it.product == "casino" && it.isDisabledButVisible } }
        page.webUrlOnChange("""{"href":"$origin/casino?overlay=global","origin":"$origin","search":"?overlay=global"}""")
        val drawers = activity.findViewById<DrawerLayout>(R.id.main_drawer_layout)!!
        DeviceHost.runUntil { drawers.computeScroll(); drawers.isDrawerOpen(GravityCompat.START) }

        val casino = menu.menuAdapter.items.first { it.product == "casino" }
        // A disabled product carries the action that shows the disabled dialog instead of a path
        // to push.
        assertEquals(MenuItemModel.CustomActionTypes.PRODUCT_ACTION_SHOW_DISABLED_DIALOG, casino.customAction)
        menu.onItemClick(casino)
        // A dialog counts only once it is showing and its window holds the support label.
        DeviceHost.runUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "Customer support" in DeviceHost.texts(it.window!!.decorView) } == true }
        val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The configName argument of the current back stack entry names the dialog config that was
        // shown. Bundle.get is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals("DISABLED_PRODUCT", nav.navController.currentBackStackEntry?.arguments?.get("configName")?.toString())

        DeviceHost.click(ShadowDialog.getLatestDialog().window!!.decorView, "Customer support")
        val opened = mutableListOf<Intent>()
        // On each poll every started intent is drained into opened, because nextStartedActivity
        // removes each intent it returns and the help centre need not be the first one.
        DeviceHost.runUntil {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { opened += it }
            opened.any { it.component?.className == HelpCenterActivity::class.java.name }
        }
        assertTrue(opened.any { it.component?.className == HelpCenterActivity::class.java.name })
    }
}
