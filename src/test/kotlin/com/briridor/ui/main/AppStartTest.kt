/*
 * Runs the start through DeviceHost.launch and checks where it ends and how the back key behaves.
 * The first test polls until the WebView has loaded a URL, printing each new destination label and
 * screen text on the way, and compares that URL with the start URL. The second test opens the
 * START drawer and presses back three times, setting canGoBack before each press. It checks the
 * order of outcomes: the drawer closes first, then the WebView goes back, and last the task moves
 * to the back.
 */
package com.briridor.ui.main

import android.view.KeyEvent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start, as a device runs it: the launcher intent starts the manifest's launcher activity,
 * the splash runs its checks against the backend, and the web container loads the start URL.
 * Run alone (README), it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theLauncherReachesTheWebContainerLoadingTheSplashsStartUrl() {
        val activity = DeviceHost.launch()
        var shown = ""
        DeviceHost.runUntil {
            val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val screen = "${nav.navController.currentDestination?.label}: ${DeviceHost.texts(activity.window.decorView)}"
            // A line is printed only when the label or the texts change, so a screen that stays up
            // over many polls prints once.
            if (screen != shown) println("SCREEN $screen").also { shown = screen }
            DeviceHost.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null
        }
        val loaded = shadowOf(DeviceHost.webView(activity)!!).lastLoadedUrl
        println("WEB VIEW LOADS $loaded")

        assertEquals("https://www.lyllo.test:${DeviceHost.backend.baseUrl.substringAfterLast(':')}/casino", loaded)
    }

    @Test
    fun backClosesAnOpenDrawerElseGoesBackInTheWebViewElseMovesTheTaskToTheBack() {
        val activity = DeviceHost.launch()
        DeviceHost.runUntil { DeviceHost.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        val drawers = activity.findViewById<DrawerLayout>(R.id.main_drawer_layout)!!
        val webView = DeviceHost.webView(activity)!!
        // Calls the activity's onKeyDown directly with a back key-down event.
        fun back() = activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

        // Passing false opens the drawer without animation, so it is open at once.
        drawers.openDrawer(GravityCompat.START, false)
        back()
        // The drawer slides shut frame by frame, as the screen draws it.
        DeviceHost.runUntil { drawers.computeScroll(); !drawers.isDrawerOpen(GravityCompat.START) }
        assertFalse(drawers.isDrawerOpen(GravityCompat.START))
        // Closing the drawer must use up the back press, so the WebView was never asked to go
        // back.
        assertEquals(0, shadowOf(webView).goBackInvocations)

        // With history to go back through, the back press goes to the WebView and the task stays
        // in front.
        shadowOf(webView).setCanGoBack(true)
        back()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(shadowOf(activity).isTaskMovedToBack)

        // With no history left, the back press moves the task to the back.
        shadowOf(webView).setCanGoBack(false)
        back()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
    }
}
