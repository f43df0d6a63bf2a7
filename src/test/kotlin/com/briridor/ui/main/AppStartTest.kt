package com.briridor.ui.main

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        DeviceHost.boot()
        val context = DeviceHost.context()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launcher).setup().get() as FragmentActivity

        var shown = ""
        fun report() {
            val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val screen = "${nav.navController.currentDestination?.label}: ${DeviceHost.texts(activity.window.decorView)}"
            if (screen != shown) println("SCREEN $screen").also { shown = screen }
        }
        fun webView(): WebView? = activity.supportFragmentManager.findFragmentByTag("webviewFragment")?.view?.let(::findWebView)
        DeviceHost.runUntil { report(); webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val loaded = shadowOf(webView()!!).lastLoadedUrl
        println("WEB VIEW LOADS $loaded")

        assertEquals("https://www.lyllo.test:${DeviceHost.backend.baseUrl.substringAfterLast(':')}/casino", loaded)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
