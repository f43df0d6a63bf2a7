/*
 * Retrofit endpoints for the welcome page, the tracking pixel, the AppsFlyer data upload and the
 * player's balance, status, account and points. Every call suspends, and all but the upload wrap
 * their result in COResponse.
 */
package network.api

import com.briridor.model.COPlayerAccount
import com.briridor.model.COPlayerBalance
import com.briridor.model.COPlayerPoint
import com.briridor.model.request.AppsFlyerDataRequest
import com.briridor.model.response.GenericMapResponse
import com.briridor.model.response.PixelIdResponse
import com.briridor.model.response.WelcomePageDetailsResponse
import com.briridor.network.COResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface PlayerApi {
    /**
     * The timestamp is sent as the query parameter x.
     */
    @GET("welcomePageDetails")
    suspend fun getWelcomePageDetails(@Query("x") timeStamp: Long): COResponse<WelcomePageDetailsResponse>

    /**
     * The old_pixel query is part of the fixed path rather than a method parameter.
     */
    @GET("tracking?old_pixel=login")
    suspend fun getPixelId(): COResponse<PixelIdResponse>

    /**
     * Returns Unit, so Retrofit discards any response body.
     */
    @PUT("appsflyer/data")
    suspend fun postAppsFlyerData(@Body req: AppsFlyerDataRequest)

    @GET("player/balance")
    suspend fun getPlayerBalance(): COResponse<COPlayerBalance>

    @GET("player/status")
    suspend fun getPlayerStatus(): COResponse<GenericMapResponse>

    @GET("player/account")
    suspend fun getPlayerAccount(): COResponse<COPlayerAccount>

    @GET("player/points")
    suspend fun getPlayerPoints(): COResponse<COPlayerPoint>
}
