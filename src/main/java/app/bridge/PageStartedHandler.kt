package app.bridge

import com.briridor.lyllo.R
import kotlinx.coroutines.launch

class PageStartedHandler(
    private val receiver: WebState
): Function1<String, Unit> {
    override fun invoke(url: String) {
        if (receiver.viewModel.checkUrlIsOurDomain(url)) {
            val context = receiver.context
            val file = context.resources.getString(R.string.injection_file_name)

            val injectionSourceCode = context.assets.open(file)
                .bufferedReader()
                .use { it.readText() }

            receiver.coroutineScope.launch { ScriptInjectionJob(
                receiver,
                injectionSourceCode
            )() }
        }

        receiver.loadingProgressState.value = LoadState.Loading(0.0f)
    }
}
