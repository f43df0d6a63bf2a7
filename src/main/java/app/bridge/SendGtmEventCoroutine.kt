/*
 * Routes a GTM event from the web page to every tracker in the view model's tracker configuration.
 * Track events for login, registration and deposits reach the matching tracker calls only when the
 * action string marks success. Virtual page views log the screen and may save the URL as the last
 * product. Other event names and categories are ignored.
 */
package app.bridge

import app.navigation.result.casinoPaths
import app.navigation.result.putValue
import app.repository.PreferencesRepository
import com.briridor.model.GtmEvent
import com.briridor.model.GtmEvent.EventAction
import com.briridor.model.GtmEvent.EventCategory
import com.briridor.model.GtmEvent.EventName
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel
import timber.log.Timber

internal suspend fun sendGtmEvent(viewModel: WebContainerFragmentViewModel, gtmEvent: GtmEvent) {
    val trackers = viewModel.onNewGtmEvent.trackers
    Timber.d("New GTM Event found $gtmEvent")
    when (gtmEvent.name) {
        EventName.TRACK_EVENT -> {
            when (gtmEvent.category) {
                EventCategory.LOGIN -> {
                    // The action is compared as a raw string against the enum's action value.
                    if (gtmEvent.action == EventAction.SUCCESSFUL.action) {
                        trackers.forEach { tracker -> tracker.logLogin() }
                    }
                }

                EventCategory.REGISTRATION -> {
                    if (gtmEvent.action == EventAction.SUCCESSFUL.action) {
                        trackers.forEach { tracker -> tracker.logSignUp() }
                    }
                }

                EventCategory.DEPOSIT -> {
                    // A deposit without a value logs nothing, even when its action is successful.
                    gtmEvent.value?.let { value ->
                        when (gtmEvent.action) {
                            EventAction.FIRST_SUCCESSFUL.action -> {
                                // For a first deposit, all trackers record the first deposit
                                // before any tracker records the deposit amount.
                                trackers.forEach { tracker -> tracker.logFirstDeposit() }
                                trackers.forEach { tracker -> tracker.logDeposit(value) }
                            }
                            EventAction.RECURRING_SUCCESSFUL.action -> {
                                trackers.forEach { tracker -> tracker.logDeposit(value) }
                            }
                        }
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }
        EventName.VIRTUAL_PAGE_VIEW -> {
            gtmEvent.pageViewUrl?.let { url ->
                trackers.forEach { tracker -> tracker.logScreen(url) }

                // save the url in preferences if it is one of the known paths
                val trackerConfig = viewModel.onNewGtmEvent
                // Only exact matches with a known casino path are stored, under the last-product
                // preference key.
                if (casinoPaths.contains(url)) {
                    putValue(PreferencesRepository.lastProductKey, trackerConfig.setLastProduct.preferencesRepository.dataStore, url)
                }
            }
        }
        else -> {
            // do nothing
        }
    }
}
