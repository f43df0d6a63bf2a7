/*
 * Exposes stored player data as flow wrappers and refreshes parts of it from PlayerApi.
 * updatePlayerAccount and updatePlayerBalance each fetch from the API and map the reply to
 * ApiResult.Success or ApiResult.Error, recording thrown exceptions in Crashlytics. Each writes
 * only a Success into the matching playerStore store; an Error is logged and leaves stored data
 * unchanged. updatePlayerAccountState writes a caller-supplied state with no network call. The
 * last three properties come from playerCache rather than playerStore.
 */
package app.repository

import app.account.PlayerDataSource
import app.account.PlayerFlows
import app.account.updateAccountStateBlock
import app.account.updateBalanceBlock
import app.result.ApiResult
import com.briridor.model.COAccountState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import network.api.PlayerApi

class PlayerRepository(
    val playerApi: PlayerApi,
    val playerStore: PlayerDataSource,
    val playerCache: PlayerFlows,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Each state wraps the one playerStore flow passed to it; for example, pixelInfo reads
     * pixelInfoFlow.
     */
    val playerStatus = PlayerStatusFlow(playerStore.accountFlow)
    val playerVerifications = PlayerVerificationsFlow(playerStore.verificationsFlow)
    val playerBalance = PlayerBalanceFlow(playerStore.balanceFlow)
    val playerPoint = PlayerPointFlow(playerStore.pointFlow)
    val playerAccountState = PlayerAccountStateFlow(playerStore.accountStateFlow)
    val pixelInfo = PlayerPixelInfoFlow(playerStore.pixelInfoFlow)
    /**
     * Taken directly from playerCache without a wrapper class, unlike the properties above.
     */
    val newNotificationCount = playerCache.newNotificationCount
    val casinoNetPosition = playerCache.progress
    val coolOffTime = playerCache.duration

    suspend fun updatePlayerAccount() {
        val response = try {
            val response = playerApi.getPlayerAccount()
            // Only a successful response is unwrapped. If it has no result, isSuccessful fails, and
            // the else branch turns that into an error.
            if (response.isSuccessful(false)) {
                ApiResult.Success(response.result)
            } else {
                ApiResult.Error(response.errorDescription, Exception(response.errorCode))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ApiResult.Error(e.message, e)
        }

        when (response) {
            is ApiResult.Success -> {
                // The fetched account is handed to updatePlayerDataStore rather than to one
                // store's updateData.
                playerStore.updatePlayerDataStore(response.value)
            }

            is ApiResult.Error -> {
                // Only a fixed message is logged; the error description and cause held in response
                // are not passed on.
                Logger.error("Error handling")
            }

            ApiResult.Empty -> {}
        }
    }


    suspend fun updatePlayerAccountState(state: COAccountState) {
        // DataStore runs updateData transforms one at a time, so this write does not interleave
        // with other updates to accountStateStore.
        playerStore.accountStateStore.updateData { updateAccountStateBlock(state) }
    }

    suspend fun updatePlayerBalance() {
        val response = try {
            val response = playerApi.getPlayerBalance()
            if (response.isSuccessful(false)) {
                ApiResult.Success(response.result)
            } else {
                ApiResult.Error(response.errorDescription, Exception(response.errorCode))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ApiResult.Error(e.message, e)
        }

        when (response) {
            is ApiResult.Success -> {
                // The balance is written through updateBalanceBlock; on Error or Empty,
                // balanceStore is not touched.
                playerStore.balanceStore.updateData { updateBalanceBlock(response.value) }
            }

            is ApiResult.Error -> {
                Logger.error("Error handling")
            }

            ApiResult.Empty -> {}
        }
    }
}
