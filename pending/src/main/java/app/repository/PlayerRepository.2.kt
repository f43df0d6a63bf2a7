package app.repository

import app.account.PlayerDataSource
import app.account.UpdateAccountStateBlock
import app.account.UpdateBalanceBlock
import com.briridor.model.COAccountState
import crash.CrashReporter
import logging.Logger
import network.api.PlayerApi
import result.ApiResult

class PlayerRepository(
    private val playerApi: PlayerApi,
    private val playerStore: PlayerDataSource,
) {

    suspend fun updatePlayerAccount() {
        val response = try {
            val response = playerApi.getPlayerAccount()
            // Only a successful response is unwrapped. If it has no result, result!! throws, and
            // the catch below turns that into an error.
            if (response.isSuccessful(false)) {
                ApiResult.Success((response.result!!))
            } else {
                ApiResult.Error(response.errorDescription, Exception(response.errorCode))
            }
        } catch (e: Exception) {
            // Any exception is recorded and becomes an error result instead of propagating out of
            // this method.
            CrashReporter.getInstance().recordException(e)
            ApiResult.Error(e.message, e)
        }

        when (response) {
            is ApiResult.Success -> {
                // Only a success writes to the store. On error, the stored account data stays
                // unchanged.
                playerStore.updatePlayerDataStore(response.value)
            }

            is ApiResult.Error -> {
                Logger.error("Error handling")
            }
        }
    }


    suspend fun updatePlayerAccountState(state: COAccountState) {
        playerStore.preferencesStore.updateData(transform = UpdateAccountStateBlock(state, null))
    }

    suspend fun updatePlayerBalance() {
        val response = try {
            val response = playerApi.getPlayerBalance()
            if (response.isSuccessful(false)) {
                ApiResult.Success((response.result!!))
            } else {
                ApiResult.Error(response.errorDescription, Exception(response.errorCode))
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
            ApiResult.Error(e.message, e)
        }

        when (response) {
            is ApiResult.Success -> {
                // The balance goes through the verifications store, while account state goes
                // through the preferences store.
                playerStore.verificationsStore.updateData(transform = UpdateBalanceBlock(response.value, null))
            }

            is ApiResult.Error -> {
                Logger.error("Error handling")
            }
        }
    }
}
