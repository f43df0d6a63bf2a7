/*
 * Reports the AppsFlyer UID, Android release version and advertising ID to the player API,
 * stopping early when no UID is available. The advertising ID is optional: any exception while
 * fetching it just leaves it null. An Error result from the send is recorded to Crashlytics, with
 * the HTTP status appended when the cause is an HttpException.
 */
package app.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Build
import app.result.ApiResult
import app.repository.AttributionTracker
import app.repository.PlayerRepository
import app.repository.sendAppsFlyerData
import com.briridor.model.request.AppsFlyerDataRequest
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import javax.inject.Inject
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class SendAppsFlyerDataUseCase @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val crashlytics: FirebaseCrashlytics,
    private val marketingRepository: AttributionTracker
) {
    suspend fun sendAppsFlyerData() {
        val afId = marketingRepository.appsFlyer.getAppsFlyerUID(marketingRepository.context) ?: return
        val osVersion = Build.VERSION.RELEASE
        val gaid: String? = try {
            // The advertising ID lookup is a blocking call, so it runs on the IO dispatcher.
            withContext(playerRepository.ioDispatcher) { AdvertisingIdClient.getAdvertisingIdInfo(marketingRepository.context).id }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val requestBody = AppsFlyerDataRequest(
            appsflyerId = afId,
            os = osVersion,
            advertisingId = gaid
        )

        val result = withContext(playerRepository.ioDispatcher) { playerRepository.sendAppsFlyerData(requestBody) }
        // Success and every other result are ignored; only Error is reported.
        when (result) {
            is ApiResult.Error -> {
                var message = "appsflyer/data request failed."
                val throwable = result.throwable
                if (throwable is HttpException) {
                    message += " HttpCode: ${throwable.code()}"
                }
                crashlytics.recordException(Exception(message))
            }
            else -> {}
        }
    }
}
