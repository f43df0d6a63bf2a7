/*
 * Carries the welcome page figures read from JSON: the last login time, accumulated loss and total
 * balance as strings, plus a list of deposit limits.
 */
package com.briridor.model.response

import com.squareup.moshi.Json
import com.briridor.model.CODepositLimitInfo
import java.io.Serializable

/**
 * Serializable lets an instance be written out whole, but that fails unless the CODepositLimitInfo
 * elements are serializable too.
 */
data class WelcomePageDetailsResponse (
        @Json(name = "lastLoginTime")
        val lastLoginTime: String,

        @Json(name = "accumulatedLoss")
        val accumulatedLoss: String,

        @Json(name = "totalBalance")
        val totalBalance: String,

        @Json(name = "depositLimits")
        val depositLimits: List<CODepositLimitInfo>,
): Serializable
