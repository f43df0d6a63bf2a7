/*
 * Drives a launched MainActivity past its splash and feeds it deep links two ways. The first is a
 * VIEW intent delivered through the controller's pause, new-intent and resume cycle. The second is
 * a set of deep-link events handed straight to the push SDK's notification event handler. The
 * intent route is checked by the Emarsys SDK recording the very same Intent object. The push route
 * is checked by what the web view's shadow last loaded or last evaluated. All steps run in order
 * on one activity, so each wait reads the newest value the shadow kept.
 */
package com.briridor.ui.main

import android.content.Intent
import android.net.Uri
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import com.emarsys.Emarsys
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Deep links reaching the running app past the splash: from the system as a VIEW intent, and from a push. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Test
    fun aLinkPastTheSplashLoadsItsUrlAndTheVerificationLinkCompletesMitId() {
        // The manifest routes the app's scheme to MainActivity, as a browser's tap on it does.
        val verification = Intent(Intent.ACTION_VIEW, Uri.parse("acme://verification?code=4711")).addCategory(Intent.CATEGORY_BROWSABLE)
        val controller = DeviceHost.launchController()
        val activity = controller.get() as MainActivity
        // Setting the package limits resolution to this app. single() throws unless exactly one
        // activity matches, and that one must be MainActivity.
        assertEquals(MainActivity::class.java.name,
            DeviceHost.context().packageManager.queryIntentActivities(verification.setPackage(activity.packageName), 0).single().activityInfo.name)
        val page = DeviceHost.loadThePage(activity)
        val webView = DeviceHost.webView(activity)!!
        // Push URLs are built on this host name rather than the loopback address that appears in
        // the backend's base URL.
        val origin = DeviceHost.backend.baseUrl.replace("127.0.0.1", "www.lyllo.test")
        // Links are delivered only once navigation has left the splash destination.
        DeviceHost.runUntil { DeviceHost.destination(activity) != R.id.splashFragment }

        // The system brings the link to the app in front: pause, new intent, resume; the app hands
        // it to its deep-link SDKs.
        controller.pause().newIntent(verification).resume()
        DeviceHost.runUntil { Emarsys.lastTrackedDeepLink != null }
        // assertSame, not assertEquals: the SDK must receive the exact Intent passed to newIntent.
        assertSame(verification, Emarsys.lastTrackedDeepLink)

        // A push's deep-link event, as the push SDK reports it: the URL loads in the web view.
        Emarsys.push.notificationEventHandler!!.handleEvent(activity, "DeepLink", JSONObject().put("url", "$origin/promotions"))
        DeviceHost.runUntil { shadowOf(webView).lastLoadedUrl == "$origin/promotions" }
        assertEquals("$origin/promotions", shadowOf(webView).lastLoadedUrl)

        // The verification link completes the MitID verification on the page, its code whole.
        Emarsys.push.notificationEventHandler!!.handleEvent(activity, "DeepLink", JSONObject().put("url", "acme://verification?code=4711=="))
        DeviceHost.runUntil { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("CompleteMitIDVerification") }
        val js = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        assertTrue(js, js.startsWith("ZHBridge.Core.callJsHandler({ name: 'CompleteMitIDVerification',args: [") && "\"code\":\"4711==\"" in js)

        // One with no query at all completes it with nothing to report.
        Emarsys.push.notificationEventHandler!!.handleEvent(activity, "DeepLink", JSONObject().put("url", "acme://verification"))
        // The condition also needs 4711 to be absent, so it cannot pass on the previous call's
        // JavaScript still being the last evaluated.
        DeviceHost.runUntil { shadowOf(webView).lastEvaluatedJavascript.orEmpty().let { "CompleteMitIDVerification" in it && "4711" !in it } }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.orEmpty().let { "CompleteMitIDVerification" in it && "4711" !in it })
    }
}
