package app.bridge

import android.net.Uri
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

        assertTrue(Regex(".+ AcmeAndrd afid\\|[-0-9]+ appv\\|1\\.8\\.3-play urlscheme\\|acme").matches(settings.userAgentString))
        assertTrue(settings.javaScriptEnabled && settings.domStorageEnabled)
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.cacheMode)
    }

    @Test
    fun routeEventsLoadUrlsAndCallThePageOnTheOwnDomainOnly() {
        val web = WebFixture()
        fun route(name: RouteEvent.RouteName, param: String) {
            web.viewModel.pushWebRouteEvent(RouteEvent(name, param))
            web.idle()
        }

        route(RouteEvent.RouteName.LoadUrl, "https://www.lyllo.test/sv/casino")
        assertEquals("https://www.lyllo.test/sv/casino", web.webView.lastLoadedUrl)

        route(RouteEvent.RouteName.PushWebPath, "/promotions")
        assertEquals("ZHBridge.Core.callJsHandler({ name: 'PushWebPath',args: ['/promotions'],argsCount: 1 });", web.webView.lastEvaluatedJavascript)

        route(RouteEvent.RouteName.LoadUrl, "https://elsewhere.test/")
        route(RouteEvent.RouteName.UpdateWebPath, "/casino")
        assertEquals("ZHBridge.Core.callJsHandler({ name: 'PushWebPath',args: ['/promotions'],argsCount: 1 });", web.webView.lastEvaluatedJavascript)
    }

    @Test
    fun bankIdLinksOpenTheAppOrItsInstallPageAndWebLinksStayInTheView() {
        val web = WebFixture()
        val policy = UrlNavigationHandler(web.state)

        assertTrue(policy(Uri.parse("bankid:///?autostarttoken=1")))
        assertEquals("https://install.bankid.com/", shadowOf(web.activity).nextStartedActivity.dataString)
        assertFalse(policy(Uri.parse("https://www.lyllo.test/sv/casino")))
    }

    @Test
    fun aPageOfTheSiteGetsTheScriptsAndAnAccessBlockedPageTheCountryRestriction() {
        val web = WebFixture()
        val client = web.webView.webViewClient
        val webView = web.state.getWebView()
        val context = web.activity

        client.onPageStarted(webView, "https://www.lyllo.test/sv/casino", null)
        web.idle()
        assertEquals(context.assets.open("weburltracker.js").bufferedReader().use { it.readText() }, web.webView.lastEvaluatedJavascript)

        client.onPageFinished(webView, "https://www.lyllo.test/sv/accessblocked")
        val errorState = web.component.mainDep36Provider.get().errorStateRepository.errorStateFlow
        assertEquals(ErrorState.CountryRestrictionError(), errorState.value)
    }

    @Test
    fun aCrashedRendererGivesANewWebViewAndATimeout() {
        val web = WebFixture()
        val crashed = web.state.getWebView()

        assertTrue(web.webView.webViewClient.onRenderProcessGone(crashed, null))

        assertNotSame(crashed, web.state.getWebView())
        assertEquals(ErrorState.TimeoutError, web.component.mainDep36Provider.get().errorStateRepository.errorStateFlow.value)
    }

    @Test
    fun aCheckoutRedirectToTheSiteLoadsInTheWebView() {
        val web = WebFixture()
        val garvevio = web.webView.getJavascriptInterface("GarvevioAndroid") as UrlSchemeBridge

        garvevio.postMessage("onGarvevioCheckoutRedirect", "https://www.lyllo.test/sv/deposit/done", "se.swish")
        web.idle()

        assertEquals("https://www.lyllo.test/sv/deposit/done", web.webView.lastLoadedUrl)
    }
}
