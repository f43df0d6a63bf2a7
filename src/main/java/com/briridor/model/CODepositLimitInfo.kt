/*
 * Holds a deposit limit amount and its time constant, decoded from JSON.
 */
package com.briridor.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CODepositLimitInfo(
    @param:Json(name = "timeConst")
    val timeConst: Int,
    @param:Json(name = "limit")
    val limit: Double
) : Serializable
