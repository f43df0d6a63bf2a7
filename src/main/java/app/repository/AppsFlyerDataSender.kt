/*
 * Posts the request via playerApi, returning Success(true) once the call returns and Error with
 * any thrown exception's message.
 */
package app.repository

import com.briridor.model.request.AppsFlyerDataRequest
import app.result.ApiResult

suspend fun PlayerRepository.sendAppsFlyerData(request: AppsFlyerDataRequest): ApiResult<Boolean> {
    return try {
        playerApi.postAppsFlyerData(request)
        ApiResult.Success(true)
    } catch (e: Exception) {
        ApiResult.Error(e.message, e)
    }
}
