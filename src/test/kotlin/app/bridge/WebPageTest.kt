/*
 * Checks what the app does to the page through a fresh WebFixture in each test. It covers the web
 * view's settings and user agent, route events turned into loads or ZHBridge calls, and
 * UrlNavigationHandler's choice between the view and an external activity. It also covers the
 * WebViewClient's reactions to a page start, an access-blocked page and a renderer crash, plus the
 * file chooser round trip through the view model and FileChooserContract. Each test drives a
 * client or bridge directly, runs the main looper with idle(), and reads the result from shadows,
 * started intents or the graph's repositories.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import com.briridor.ui.webcontainer.FileChooserCallbackLambda
import com.briridor.ui.webcontainer.WebContainerAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertNull
import android.webkit.WebSettings
import app.garvevio.UrlSchemeBridge
import com.briridor.model.RouteEvent
import com.briridor.repository.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the app does to the page: route events, navigation policy, the page's lifecycle, checkout. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun theWebViewCarriesTheAppsUserAgentAndSettings() {
        val web = WebFixture()
        val settings = web.state.getWebView().settings

        // The user agent must be the default one followed by the app's tokens: an afid of digits
        // and dashes, the version with its -play suffix, and the url scheme.
        assertTrue(Regex(".+ AcmeAndrd afid\\|[-0-9]+ appv\\|1\\.8\\.3-play urlscheme\\|acme").matches(settings.userAgentString))
        assertTrue(settings.javaScriptEnabled && settings.domStorageEnabled)
        // LOAD_NO_CACHE makes every load go to the network rather than the HTTP cache.
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.cacheMode)
    }

    @Test
    fun routeEventsLoadUrlsAndCallThePageOnTheOwnDomainOnly() {
        val web = WebFixture()
        // Posts the event on the view model's route dispatcher and runs the main looper, so the
        // web state has acted on it before the assertion.
        fun route(name: RouteEvent.RouteName, param: String) {
            web.viewModel.pushWebRouteEvent.postRouteEvent(RouteEvent(name, param))
            web.idle()
        }

        route(RouteEvent.RouteName.LoadUrl, "https://www.lyllo.test/sv/casino")
        assertEquals("https://www.lyllo.test/sv/casino", web.webView.lastLoadedUrl)

        route(RouteEvent.RouteName.PushWebPath, "/promotions")
        // A PushWebPath event is not loaded; it reaches the page as the single-quoted argument of
        // a ZHBridge call.
        assertEquals("ZHBridge.Core.callJsHandler({ name: 'PushWebPath',args: ['/promotions'],argsCount: 1 });", web.webView.lastEvaluatedJavascript)

        // After a load on another domain, UpdateWebPath produces no page call, so the last
        // evaluated script is still the earlier PushWebPath.
        route(RouteEvent.RouteName.LoadUrl, "https://elsewhere.test/")
        route(RouteEvent.RouteName.UpdateWebPath, "/casino")
        assertEquals("ZHBridge.Core.callJsHandler({ name: 'PushWebPath',args: ['/promotions'],argsCount: 1 });", web.webView.lastEvaluatedJavascript)
    }

    @Test
    fun bankIdLinksOpenTheAppOrItsInstallPageAndWebLinksStayInTheView() {
        val web = WebFixture()
        val policy = UrlNavigationHandler(web.state)

        // true means the link is handled outside the view; the shadow's next started intent
        // carries the install page.
        assertTrue(policy(Uri.parse("bankid:///?autostarttoken=1")))
        assertEquals("https://install.bankid.com/", shadowOf(web.activity).nextStartedActivity.dataString)
        // false leaves a page of the site to the web view itself.
        assertFalse(policy(Uri.parse("https://www.lyllo.test/sv/casino")))
    }

    @Test
    fun hostsTheRemoteConfigListsOpenInTheBrowser() {
        val web = WebFixture()
        val remoteConfig = web.viewModel.isBrowserUrl.remoteConfigRepository.remoteConfig
        // The browser list is set as a system property before fetchAndActivate; finally clears it
        // and activates again so the list does not carry into later tests.
        System.setProperty("remoteconfig.browser_urls_infix", """["blog.lyllo.test"]""")
        try {
            remoteConfig.fetchAndActivate()
            val policy = UrlNavigationHandler(web.state)

            // A host in the list starts an activity for its URL, while a site path that merely
            // contains blog stays in the view.
            assertTrue(policy(Uri.parse("https://blog.lyllo.test/news")))
            assertEquals("https://blog.lyllo.test/news", shadowOf(web.activity).nextStartedActivity.dataString)
            assertFalse(policy(Uri.parse("https://www.lyllo.test/sv/blog")))
        } finally {
            System.clearProperty("remoteconfig.browser_urls_infix")
            remoteConfig.fetchAndActivate()
        }
    }

    @Test
    fun aPageOfTheSiteGetsTheScriptsAndAnAccessBlockedPageTheCountryRestriction() {
        val web = WebFixture()
        val client = web.webView.webViewClient
        val webView = web.state.getWebView()
        val context = web.activity

        // A page start on the site injects the weburltracker.js asset; the last evaluated script
        // is compared with the asset's full text.
        client.onPageStarted(webView, "https://www.lyllo.test/sv/casino", null)
        web.idle()
        assertEquals(context.assets.open("weburltracker.js").bufferedReader().use { it.readText() }, web.webView.lastEvaluatedJavascript)

        // A finished accessblocked path sets CountryRestrictionError, which is read straight from
        // the flow with no idle() in between.
        client.onPageFinished(webView, "https://www.lyllo.test/sv/accessblocked")
        val errorState = web.component.updateErrorStateUseCase.get().errorStateRepository.errorStateFlow
        assertEquals(ErrorState.CountryRestrictionError(), errorState.value)
    }

    @Test
    fun aCrashedRendererGivesANewWebViewAndATimeout() {
        val web = WebFixture()
        val crashed = web.state.getWebView()

        // Returning true tells the WebView the app has dealt with the gone renderer; the detail is
        // null here, and the state swaps in a new web view and records TimeoutError.
        assertTrue(web.webView.webViewClient.onRenderProcessGone(crashed, null))

        assertNotSame(crashed, web.state.getWebView())
        assertEquals(ErrorState.TimeoutError, web.component.updateErrorStateUseCase.get().errorStateRepository.errorStateFlow.value)
    }

    @Test
    fun aFileThePageAsksForIsChosenAndHandedBackToIt() {
        val web = WebFixture()
        val actions = mutableListOf<WebContainerAction>()
        CoroutineScope(Dispatchers.Main).launch { web.viewModel.eventFlowState.collect { actions += it } }
        web.idle()
        var chosen: Array<Uri>? = null

        // The lambda takes the place of the page's value callback; the view model keeps it and
        // emits ShowFileChooser for the fragment to act on.
        web.webView.webChromeClient.onShowFileChooser(web.state.getWebView(), { chosen = it }, NoParams)
        web.idle()
        assertEquals(listOf(WebContainerAction.ShowFileChooser), actions)

        val contract = FileChooserContract()
        // The chooser intent wraps the document picker as EXTRA_INTENT, and the picker carries the
        // accepted MIME types.
        val chooser = contract.createIntent(web.activity, "Choose a document")
        val picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf("text/plain", "application/pdf", "image/*"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        val document = Uri.parse("content://documents/report.pdf")
        // parseResult turns the OK result into the chosen URIs, and FileChooserCallbackLambda
        // hands them to the stored callback, which the view model then clears.
        FileChooserCallbackLambda(web.state)(contract.parseResult(Activity.RESULT_OK, Intent().setData(document)))

        assertEquals(listOf(document), chosen!!.toList())
        assertNull(web.viewModel.filePathCallback)
    }

    /**
     * Minimal FileChooserParams: single-file open mode, no accept types, no capture and an empty
     * intent.
     */
    private object NoParams : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf<String>()
        override fun isCaptureEnabled() = false
        override fun getTitle() = null
        override fun getFilenameHint() = null
        override fun createIntent() = Intent()
    }

    @Test
    fun aCheckoutRedirectToTheSiteLoadsInTheWebView() {
        val web = WebFixture()
        val garvevio = web.webView.getJavascriptInterface("GarvevioAndroid") as UrlSchemeBridge

        // The message name, the redirect URL and a third argument arrive as the page would pass
        // them; a redirect to the site is loaded in the web view.
        garvevio.postMessage("onGarvevioCheckoutRedirect", "https://www.lyllo.test/sv/deposit/done", "se.swish")
        web.idle()

        assertEquals("https://www.lyllo.test/sv/deposit/done", web.webView.lastLoadedUrl)
    }
}
