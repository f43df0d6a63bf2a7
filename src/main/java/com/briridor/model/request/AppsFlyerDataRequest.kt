/*
 * Request body with appsflyerId and os; advertisingId is optional and defaults to null.
 */
package com.briridor.model.request

import com.squareup.moshi.Json

data class AppsFlyerDataRequest(
    @Json(name = "appsflyerId") val appsflyerId: String,
    @Json(name = "os") val os: String,
    @Json(name = "advertisingId") val advertisingId: String? = null
)
