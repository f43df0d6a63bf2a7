/*
 * Builds one MainActivity per test after starting Firebase and a fresh compose dispatcher. It
 * reaches the web container fragment by its tag, and its BridgeWebView by polling until the
 * fragment's composition has made it. Tests call the web view's shadow clients and the CmnAndroid
 * bridge directly, as the page or WebView would. They read the outcome from the drawers, requested
 * permissions, loaded URLs or started activities. Permission prompts go through the
 * activity-result route: answerPermissions takes the next started request and answers every name
 * in it alike. Tests that call it first are answering a request already pending from launch.
 */
package com.briridor.ui.webcontainer

import android.Manifest
import android.net.Uri
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.webkit.WebChromeClient
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.bridge.BridgeWebView
import app.bridge.WebBridge
import com.briridor.DeviceHost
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
    /**
     * A field initializer, so each test method gets its own activity. startFirebase and the fresh
     * dispatcher run before setup creates, starts and resumes it.
     */
    private val controller: ActivityController<MainActivity> = run {
        startFirebase()
        DeviceHost.freshComposeDispatcher()
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Runs every main-looper task that is due now, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The frames a device draws while the drawers slide. */
    private fun frames(drawers: DrawerLayout) = repeat(60) {
        drawers.computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** The web view once the fragment's composition has made it (a loaded machine takes a while). */
    private fun webView(): BridgeWebView {
        // Up to 400 tries, each advancing the looper 100 ms and sleeping 50 ms of real time,
        // before failing with an AssertionError.
        repeat(400) {
            fragment.webView?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("no web view")
    }

    /**
     * Looked up on every read, so after recreate it returns the new activity's fragment.
     */
    private val fragment get() = controller.get().supportFragmentManager.findFragmentByTag("webviewFragment") as WebContainerFragment

    @Test
    fun thePagesGlobalOverlayOpensTheMenuDrawerAndItsGoBackClosesIt() {
        idle()
        val cmnAndroid = shadowOf(webView()).getJavascriptInterface("CmnAndroid") as WebBridge
        val drawers = controller.get().findViewById<DrawerLayout>(R.id.main_drawer_layout)!!

        // A URL change whose search is overlay=global; the assertion below expects it to open the
        // start drawer.
        cmnAndroid.webUrlOnChange("""{"href":"https://www.lyllo.test/sv/casino?overlay=global","origin":"https://www.lyllo.test","search":"?overlay=global"}""")
        frames(drawers)
        assertTrue(drawers.isDrawerOpen(GravityCompat.START))

        // A GoBack message in the bridge's array form, carrying one argument.
        cmnAndroid.postMessage("""[{"id":1,"name":"GoBack","argsCount":1,"args":[{"show":true}]}]""")
        frames(drawers)
        assertFalse(drawers.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun aFileChooserAsksForTheCameraAndImagesFirst() {
        idle()
        val webView = webView()

        // The callback ignores its result, because only the permission request the chooser
        // triggers is checked.
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { _: Array<Uri>? -> }, NoParams)
        idle()

        // Camera and image reading are asked for in a single request, camera first.
        assertArrayEquals(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES),
            shadowOf(controller.get()).lastRequestedPermission.requestedPermissions
        )
    }

    @Test
    fun aRecreatedActivityReloadsThePagesUrlInItsNewWebView() {
        idle()
        val before = webView()
        before.loadUrl("https://www.lyllo.example/sv/casino/slots")

        // recreate destroys the activity and builds a new one with its fragment and web view.
        controller.recreate()
        // Two seconds of looper time for the new activity's fragment to set up.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        val after = webView()
        // assertNotSame proves the URL was loaded again into a new WebView, not carried by the old
        // one.
        assertNotSame(before, after)
        assertEquals("https://www.lyllo.example/sv/casino/slots", shadowOf(after).lastLoadedUrl)
    }

    /** The user's answer to the system's permission screen, handed back as Android does. */
    private fun answerPermissions(granted: Boolean) {
        val activity = controller.get()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // Reads the names from the request intent's extra and answers every one of them the same
        // way.
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // On grant the application is also given the permissions, so later permission checks find
        // them held.
        if (granted) shadowOf(activity.application).grantPermissions(*names)
        val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        idle()
    }

    @Test
    fun aVideoCallAsksForTheCameraAndIsDeniedUntilAllowed() {
        idle()
        val webView = webView()
        // Clears the request pending from launch, so the next started request is the camera's.
        answerPermissions(granted = false)
        var granted: List<String>? = null
        var denied = false
        val request = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://www.lyllo.test")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { granted = resources.toList() }
            override fun deny() { denied = true }
        }

        shadowOf(webView).webChromeClient.onPermissionRequest(request)
        idle()
        // Denying the camera must make the fragment call deny on the page's request.
        answerPermissions(granted = false)
        assertTrue(denied)

        shadowOf(webView).webChromeClient.onPermissionRequest(request)
        idle()
        // The same request again; granting must make the fragment grant exactly the video capture
        // resource.
        answerPermissions(granted = true)

        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
    }

    @Test
    fun theSitesLocationPromptIsAnsweredWithTheUsersChoiceAndOtherOriginsGetNone() {
        idle()
        answerPermissions(granted = false)
        // The site's base URL that prompt origins are compared with.
        fragment.viewModel.getBaseUrl.baseUrlRepository.baseUrl = "https://www.lyllo.test"
        val chrome = shadowOf(webView()).webChromeClient
        val answers = mutableListOf<Pair<String, Boolean>>()
        val callback = GeolocationPermissions.Callback { origin, allow, _ -> answers += origin to allow }

        // A foreign origin and one that only begins with the site's host must get no answer and no
        // permission screen.
        chrome.onGeolocationPermissionsShowPrompt("https://tracker.example", callback)
        idle()
        chrome.onGeolocationPermissionsShowPrompt("https://www.lyllo.test.example", callback)
        idle()
        chrome.onGeolocationPermissionsShowPrompt("https://www.lyllo.test", callback)
        idle()
        // Only the site's own origin reaches the permission screen, so denying it yields one false
        // answer.
        answerPermissions(granted = false)

        assertEquals(listOf("https://www.lyllo.test" to false), answers)
    }

    @Test
    fun aPopupOfTheSiteLoadsInTheMainWebViewAndAForeignOneInACustomTab() {
        idle()
        fragment.viewModel.getBaseUrl.baseUrlRepository.baseUrl = "https://www.lyllo.test"
        val main = webView()
        fun popup(): WebView {
            // The new WebView comes back through the transport carried in the message, as
            // onCreateWindow's contract has it.
            val transport = main.WebViewTransport()
            shadowOf(main).webChromeClient.onCreateWindow(main, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
            idle()
            return transport.webView!!
        }

        val own = popup()
        // A popup starting on the site's own URL must be loaded in the main web view instead.
        shadowOf(own).webViewClient.onPageStarted(own, "https://www.lyllo.test/sv/payment", null)
        assertEquals("https://www.lyllo.test/sv/payment", shadowOf(main).lastLoadedUrl)

        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        // Registers an activity that handles https VIEW intents, so the foreign URL has somewhere
        // to open.
        shadowOf(controller.get().packageManager).addActivityIfNotPresent(browser)
        shadowOf(controller.get().packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        val foreign = popup()
        shadowOf(foreign).webViewClient.onPageStarted(foreign, "https://partner.example/terms", null)
        assertEquals("https://partner.example/terms", shadowOf(controller.get()).nextStartedActivity.dataString)
    }

    /**
     * File chooser parameters with no accept types and capture off, just enough to call
     * onShowFileChooser.
     */
    private object NoParams : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf<String>()
        override fun isCaptureEnabled() = false
        override fun getTitle() = null
        override fun getFilenameHint() = null
        override fun createIntent() = android.content.Intent()
    }
}
