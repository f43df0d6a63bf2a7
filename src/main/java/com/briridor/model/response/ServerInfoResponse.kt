/*
 * Maps the JSON field coreServerInfo onto host and criticalRisktag onto criticalRiskTag, and both
 * must be non-null.
 */
package com.briridor.model.response

import com.squareup.moshi.Json
import com.briridor.model.COServerInfo

data class ServerInfoResponse (
        @Json(name = "coreServerInfo")
        val host: COServerInfo,

        @Json(name = "criticalRisktag")
        val criticalRiskTag: String
)
