/*
 * Injects three scripts into the state's web view, in this order: the caller's script, a global
 * native-components flag, and a URL tracker script loaded from assets.
 */
package app.bridge

import com.briridor.lyllo.R

internal class ScriptInjectionJob(private val state: WebState, private val script: String) {

    operator fun invoke() {

        state.webView.evaluateJavascript(script, null)
        state.webView.evaluateJavascript("window.appProperties = {nativeComponents: true};", null)
        val jsFilename = state.context.resources.getString(R.string.weburltracker_file_name)
        val urlTrackerScript = state.context.assets.open(jsFilename).bufferedReader().use { it.readText() }
        state.webView.evaluateJavascript(urlTrackerScript, null)
    }
}
