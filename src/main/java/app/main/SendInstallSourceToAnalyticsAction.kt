package app.main

import com.briridor.ui.main.MainActivityViewModel

internal class SendInstallSourceToAnalyticsAction(
    private val viewModel: MainActivityViewModel
) {
    /**
     * All the logging is done by logAppInstallSourceToAnalytics.
     */
    suspend operator fun invoke() {
        viewModel.logAppInstallSourceToAnalytics()
    }
}
