/*
 * Loads the brand state from the API and, only on success, merges it with the no-account welcome
 * bonus flag from the configuration into the brand data store. It returns whether the store was
 * updated, recording exceptions from the brand call to Crashlytics.
 */
package app.repository

import brand.BrandEntityUpdate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.withContext
import app.result.ApiResult

/**
 * the following job does two calls and then updates the data store
 */
suspend fun StateRepository.updateBrandConfigJob(): Boolean {

    val result = try {
        val response = configService.getBrandState()
        if (response.isSuccessful()) {
            ApiResult.Success(response.result)
        } else {
            ApiResult.Error(response.errorDescription, Exception(response.errorCode))
        }
    }
    catch(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        ApiResult.Error(e.message, e)
    }

    return if (result is ApiResult.Success) {
        val brandState = result.value

        // Runs on the repository's dispatcher and happens only after the brand call succeeds, so a
        // failed brand call skips this second request.
        val configuration = withContext(dispatcher) { ConfigurationStateFetcher(this@updateBrandConfigJob).getConfigurationState() }

        // A null configuration or a null flag both count as no bonus.
        val noAccountWelcomeBonus = configuration?.enableNoAccountWelcomeBonus ?: false

        val newEntity = BrandEntityUpdate(brandState, noAccountWelcomeBonus)
        brandStore.dataStore.updateData(newEntity)
        // Reached only after the store update has finished, so true means the new entity was
        // handed to the data store.
        true
    } else{
        false
    }
}
