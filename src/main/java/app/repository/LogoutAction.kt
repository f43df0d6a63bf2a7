/*
 * Clears stored player data and resets cached notification count, progress and duration.
 */
package app.repository

suspend fun PlayerRepository.logout() {
    playerStore.clearDataStore()
    playerCache.newNotificationCountFlow.value = 0
    playerCache.progressFlow.value = 0.0
    playerCache.durationFlow.value = null
}
