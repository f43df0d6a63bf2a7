/*
 * On every page start, resets the load progress to zero and, only for URLs on the app's own host
 * as judged by checkUrlIsOurDomain, reads the script asset named by a string resource and launches
 * ScriptInjectionJob with that source in the web state's coroutine scope.
 */
package app.bridge

import com.briridor.lyllo.R
import kotlinx.coroutines.launch

class PageStartedHandler(
    private val webState: WebState
): Function1<String, Unit> {
    override fun invoke(url: String) {
        if (webState.viewModel.checkUrlIsOurDomain.isSameHost(url)) {
            val context = webState.context
            val fileName = context.resources.getString(R.string.injection_file_name)

            val injectionSourceCode = context.assets.open(fileName)
                .bufferedReader()
                .use { it.readText() }

            webState.coroutineScope.launch { ScriptInjectionJob(
                webState,
                injectionSourceCode
            )() }
        }

        webState.loadingProgressState.value = LoadState.Loading(0.0f)
    }
}
