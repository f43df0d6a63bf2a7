/*
 * Only on first launch, asks every analytics tracker to log an install. It then stores false under
 * the first-open preferences key, so later launches return early.
 */
package app.usecase

import app.analytics.AnalyticsTracker
import app.navigation.result.putValue
import app.repository.PreferencesRepository

class LogAppInstallSourceToAnalyticsUseCase constructor(
    val trackers: ArrayList<AnalyticsTracker>,
    val isFirstLaunch: IsFirstLaunchUseCase,
    val setFirstLaunchStatus: SetFirstLaunchUseCase,
) {
    suspend operator fun invoke() {
        if (!isFirstLaunch.preferencesRepository.isFirstLaunch())
            return
        trackers.forEach { tracker ->
            tracker.logInstall()
        }
        // The flag is written only after every tracker has run, so an exception from a tracker
        // leaves it unset and logging happens again next launch.
        putValue(PreferencesRepository.firstOpenKey,
            setFirstLaunchStatus.preferencesRepository.dataStore,
            value = false
        )
    }
}
