package network.api

import com.briridor.model.COPlayerAccount
import com.briridor.model.COPlayerBalance
import com.briridor.model.COPlayerPoint
import com.briridor.model.request.AppsFlyerDataRequest
import com.briridor.model.response.GenericMapResponse
import com.briridor.model.response.PixelIdResponse
import com.briridor.model.response.WelcomePageDetailsResponse
import com.briridor.network.COResponse

import ok.a_2
import ok.f_2
import ok.p_2
import ok.t_2

interface PlayerApi {
    /**
     * The timestamp is sent under the name x.
     */
    @f_2("welcomePageDetails")
    suspend fun getWelcomePageDetails(@t_2("x") timeStamp: Long): COResponse<WelcomePageDetailsResponse>

    /**
     * The old_pixel=login parameter is fixed in the path string.
     */
    @f_2("tracking?old_pixel=login")
    suspend fun getPixelId(): COResponse<PixelIdResponse>

    /**
     * This is the only call here with no declared return value.
     */
    @p_2("appsflyer/data")
    suspend fun postAppsFlyerData(@a_2 req: AppsFlyerDataRequest)

    @f_2("player/balance")
    suspend fun getPlayerBalance(): COResponse<COPlayerBalance>

    @f_2("player/status")
    suspend fun getPlayerStatus(): COResponse<GenericMapResponse>

    @f_2("player/account")
    suspend fun getPlayerAccount(): COResponse<COPlayerAccount>

    @f_2("player/points")
    suspend fun getPlayerPoints(): COResponse<COPlayerPoint>
}
