package com.briridor.ui.webcontainer

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.webkit.WebChromeClient
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.bridge.WebBridge
import app.bridge.startFirebase
import com.briridor.lyllo.R
import com.briridor.ui.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The web container as MainActivity hosts it: the page's bridge reaches the activity. */
@RunWith(RobolectricTestRunner::class)
class WebContainerFragmentTest {
    private val controller: ActivityController<MainActivity> = run {
        startFirebase()
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The frames a device draws while the drawers slide. */
    private fun frames(drawers: DrawerLayout) = repeat(60) {
        drawers.computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private val fragment get() = controller.get().supportFragmentManager.findFragmentByTag("webviewFragment") as WebContainerFragment

    @Test
    fun thePagesGlobalOverlayOpensTheMenuDrawerAndItsGoBackClosesIt() {
        idle()
        val cmnAndroid = shadowOf(fragment.webView!!).getJavascriptInterface("CmnAndroid") as WebBridge
        val drawers = controller.get().findViewById<DrawerLayout>(R.id.main_drawer_layout)!!

        cmnAndroid.webUrlOnChange("""{"href":"https://www.lyllo.test/sv/casino?overlay=global","origin":"https://www.lyllo.test","search":"?overlay=global"}""")
        frames(drawers)
        assertTrue(drawers.isDrawerOpen(GravityCompat.START))

        cmnAndroid.postMessage("""[{"id":1,"name":"GoBack","argsCount":1,"args":[{"show":true}]}]""")
        frames(drawers)
        assertFalse(drawers.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun aFileChooserAsksForTheCameraAndImagesFirst() {
        idle()
        val webView = fragment.webView!!

        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { _: Array<Uri>? -> }, NoParams)
        idle()

        assertArrayEquals(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES),
            shadowOf(controller.get()).lastRequestedPermission.requestedPermissions
        )
    }

    @Test
    fun aRecreatedActivityReloadsThePagesUrlInItsNewWebView() {
        idle()
        val before = fragment.webView!!
        before.loadUrl("https://www.lyllo.example/sv/casino/slots")

        controller.recreate()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        val after = fragment.webView!!
        assertNotSame(before, after)
        assertEquals("https://www.lyllo.example/sv/casino/slots", shadowOf(after).lastLoadedUrl)
    }

    private object NoParams : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf<String>()
        override fun isCaptureEnabled() = false
        override fun getTitle() = null
        override fun getFilenameHint() = null
        override fun createIntent() = android.content.Intent()
    }
}
