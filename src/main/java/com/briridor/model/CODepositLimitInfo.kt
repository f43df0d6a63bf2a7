package com.briridor.model

import ah.k_2
import java.io.Serializable

/**
 * Serializable with no serialVersionUID, so changing its properties breaks previously serialized
 * instances.
 */
data class CODepositLimitInfo(
    @param:k_2(name = "timeConst")
    val timeConst: Int,
    @param:k_2(name = "limit")
    val limit: Double
) : Serializable
