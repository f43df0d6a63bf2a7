/*
 * Retrofit endpoints that fetch account, brand, configuration and support state under rest/state,
 * plus a text-key lookup.
 */
package network.api

import com.briridor.model.COAccountState
import com.briridor.model.COBrandState
import com.briridor.model.COSupportState
import com.briridor.model.response.COConfigurationState
import com.briridor.network.COResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface StateApi {

    @GET("rest/state/account")
    suspend fun getAccountState(): COResponse<COAccountState>

    @GET("rest/state/brand")
    suspend fun getBrandState(): COResponse<COBrandState>

    @GET("rest/state/configuration")
    suspend fun getConfigurationState(): COResponse<COConfigurationState>

    @GET("rest/state/support")
    suspend fun getSupportState(): COResponse<COSupportState>

    /**
     * This call is a POST: the key list goes in the request body, and the reply is a
     * string-to-string map.
     */
    @POST("textKey")
    suspend fun getTextKeys(@Body keys: List<String>): COResponse<Map<String, String>>
}
