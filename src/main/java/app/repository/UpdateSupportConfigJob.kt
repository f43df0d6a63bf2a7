/*
 * Loads the support state from the API and, on success, writes it into the support data store
 * through UpdateSupportEntityBlock. On failure it only logs a fixed message. It returns nothing,
 * so callers cannot tell whether the store was updated.
 */
package app.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger
import app.result.ApiResult
import support.datastore.UpdateSupportEntityBlock

suspend fun StateRepository.updateSupportConfigJob() {

    val result = try {
        val response = configService.getSupportState()
        if (response.isSuccessful()) {
            ApiResult.Success(response.result)
        } else {
            ApiResult.Error(response.errorDescription, Exception(response.errorCode))
        }
    }
    catch(e: Exception) {
        // Exceptions from the API call are recorded to Crashlytics and then handled like an
        // unsuccessful response.
        FirebaseCrashlytics.getInstance().recordException(e)
        ApiResult.Error(e.message, e)
    }

    if (result is ApiResult.Success) {
        val supportState = result.value
        supportStore.store.updateData(UpdateSupportEntityBlock(supportState))
    } else {
        // The message is the same for every failure; the error details stay only in the discarded
        // result.
        Logger.log("Error handling")
    }
}
