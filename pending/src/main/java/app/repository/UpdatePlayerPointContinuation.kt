package app.repository

import app.account.UpdatePointBlock
import app.logging.ErrorLogger
import app.result.ApiResult
import com.briridor.model.COPlayerPoint
import fe.e_2

internal suspend fun PlayerRepository.updatePlayerPoint() {
    val result = try {
        val response = playerApi.getPlayerPoints()
        if (response.isSuccessful(false)) {
            ApiResult.Success(response.result!!)
        } else {
            ApiResult.Failure(
                response.errorDescription,
                Exception(response.errorCode)
            )
        }
    } catch (e: Exception) {
        e_2.a().b(e)
        ApiResult.Failure(e.message, e)
    }
    // Only a successful fetch touches historyStore; on failure stored points stay as they were.
    if (result is ApiResult.Success) {
        // The cast fails unless the result is a COPlayerPoint.
        playerStore.historyStore.updateData(UpdatePointBlock(result.value as COPlayerPoint))
    } else {
        // The failure's message and exception are dropped here.
        ErrorLogger.log("Error handling")
    }
}
