/*
 * Carries the data the welcome dialog displays. It is Serializable so it can be stored in a
 * Bundle, which requires every deposit limit element to be serializable too.
 */
package com.briridor.ui.welcomedialog

import com.briridor.model.CODepositLimitInfo
import java.io.Serializable

data class WelcomeDialogModel(
    val localeCode: String,
    val currencyCode: String,
    val accumulatedLoss: String,
    val depositLimits : List<CODepositLimitInfo>
) : Serializable
