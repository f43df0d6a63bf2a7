package app.repository

suspend fun PlayerRepository.logout() {
    playerStore.clearDataStore()
    // Reset the cached flows after the store is cleared so observers stop seeing the old values.
    playerCache.intFlow.value = 0
    playerCache.doubleFlow.value = 0.0
    playerCache.nullableFlow.value = null
}
