/*
 * Checks that replaceWebPath on a BridgeWebView removes the given query parameter and the leading
 * locale segment from the loaded URL. It then hands the remaining path to the page through a
 * ZHBridge JavaScript call, which is read back from the Robolectric shadow.
 */
package app.bridge

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BridgeWebViewTest {

    @Test
    fun stripUrlAsksThePageToReplaceItsPathWithoutTheOverlayAndTheLocale() {
        val webView = BridgeWebView(ApplicationProvider.getApplicationContext())
        webView.loadUrl("https://www.example.test/sv/casino?overlay=global&sort=new")

        // From /sv/casino?overlay=global&sort=new, removing overlay=global and the sv segment
        // leaves /casino?sort=new, and its slash arrives escaped in the JSON string.
        webView.replaceWebPath("overlay=global")

        assertEquals(
            "ZHBridge.Core.callJsHandler({ name: 'ReplaceWebPath',args: [\"\\/casino?sort=new\"],argsCount: 1 });",
            shadowOf(webView).lastEvaluatedJavascript
        )

        // A quote in the path stays inside the string the page is given.
        webView.loadUrl("https://www.example.test/sv/player%27s-guide")
        webView.replaceWebPath("overlay=global")
        assertEquals(
            "ZHBridge.Core.callJsHandler({ name: 'ReplaceWebPath',args: [\"\\/player's-guide\"],argsCount: 1 });",
            shadowOf(webView).lastEvaluatedJavascript
        )
    }
}
