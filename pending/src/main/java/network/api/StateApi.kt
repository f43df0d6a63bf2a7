package network.api

import com.briridor.model.COAccountState
import com.briridor.model.COBrandState
import com.briridor.model.COSupportState
import com.briridor.model.response.COConfigurationState
import com.briridor.network.COResponse

import ok.a_2
import ok.f_2
import ok.o_2

/**
 * All state getters share the rest/state/ prefix and take no parameters.
 */
interface StateApi {

    @f_2("rest/state/account")
    suspend fun getAccountState(): COResponse<COAccountState>

    @f_2("rest/state/brand")
    suspend fun getBrandState(): COResponse<COBrandState>

    @f_2("rest/state/configuration")
    suspend fun getConfigurationState(): COResponse<COConfigurationState>

    @f_2("rest/state/support")
    suspend fun getSupportState(): COResponse<COSupportState>

    /**
     * Takes the key list as a parameter; the result is a string-to-string map.
     */
    @o_2("textKey")
    suspend fun getTextKeys(@a_2 keys: List<String>): COResponse<Map<String, String>>
}
