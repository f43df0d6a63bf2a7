package app.repository

import app.account.PlayerDataSource
import app.account.PlayerFlows
import kotlinx.coroutines.CoroutineDispatcher
import network.api.PlayerApi

class PlayerRepository(
    val playerApi: PlayerApi,
    val playerStore: PlayerDataSource,
    val playerCache: PlayerFlows,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Each state wraps the one playerStore flow passed to it; for example, rewardState reads
     * sessionFlow.
     */
    val pixelInfoState = PlayerStatusFlow(playerStore.accountFlow)
    val pointState = PlayerVerificationsFlow(playerStore.settingsFlow)
    val sessionState = PlayerBalanceFlow(playerStore.verificationsFlow)
    val scoreState = PlayerPointFlow(playerStore.historyFlow)
    val levelState = PlayerAccountStateFlow(playerStore.preferencesFlow)
    val rewardState = PlayerPixelInfoFlow(playerStore.sessionFlow)
    /**
     * These flows are taken from playerCache once, at construction.
     */
    val playerFlow = playerCache.playerFlow
    val pointsFlow = playerCache.pointsFlow
    val pixelFlow = playerCache.pixelFlow
}
