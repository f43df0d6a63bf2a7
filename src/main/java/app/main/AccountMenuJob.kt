package app.main

import androidx.core.view.GravityCompat
import androidx.lifecycle.viewModelScope
import com.briridor.model.isLoggedIn
import com.briridor.ui.main.MainActivity
import kotlinx.coroutines.launch
import java.net.URI

internal class AccountMenuJob(private val activity: MainActivity, private val sourceUrl: String) {
    suspend operator fun invoke() {
        val mainViewModel = activity.viewModel

        // Without this flag, invoke returns at once and no drawer opens.
        if (!mainViewModel.isAccountMenuEnabled.remoteConfigRepository.remoteConfig.getBoolean("native_account_menu_enabled")) return

        // Guests get no menu and no data refresh.
        if (activity.viewModel.getPlayerStatus.invoke().isLoggedIn()) {
            with(activity.accountMenuFragment) {
                // Strip the first segment from the source URL's path.
                val sourcePath = URI(sourceUrl).path
                    ?.split('/')
                    ?.takeIf { it.isNotEmpty() && it.size > 1 }
                    ?.let { "/" + it[1] }
                    ?.let { language ->
                        when {
                            // Example: "/en/account/x" gives language "/en" and path
                            // "/account/x". A path of just "/en" or "/" gives "". An empty path
                            // falls back to the path itself.
                            URI(sourceUrl).path != null -> when {
                                URI(sourceUrl).path == language -> URI(sourceUrl).path?.slice(
                                    language.length..URI(
                                        sourceUrl
                                    ).path.orEmpty().length - 1
                                )

                                URI(sourceUrl).path.orEmpty().startsWith("$language/") -> URI(sourceUrl).path?.slice(
                                    language.length..URI(
                                        sourceUrl
                                    ).path.orEmpty().length - 1
                                )

                                else -> URI(sourceUrl).path
                            }

                            else -> URI(sourceUrl).path
                        }
                    } ?: URI(sourceUrl).path

                // An opaque sourceUrl has a null path and leaves the previous path
                // unchanged. An unparsable one throws URISyntaxException out of invoke.
                sourcePath?.let { viewModel.sourcePath = it }

                this@AccountMenuJob.activity.binding.mainDrawerLayout.openDrawer(GravityCompat.END)
            }

            // The three updates run concurrently and are not awaited, so the drawer is already
            // open before any data arrives.
            mainViewModel.viewModelScope.launch(mainViewModel.dispatcher) {
                UpdatePlayerAccountAction(mainViewModel)()
            }

            mainViewModel.viewModelScope.launch(mainViewModel.dispatcher) {
                UpdatePlayerBalanceAction(mainViewModel)()
            }

            mainViewModel.viewModelScope.launch(mainViewModel.dispatcher) {
                UpdatePlayerPointAction(mainViewModel)()
            }
        }
    }
}
