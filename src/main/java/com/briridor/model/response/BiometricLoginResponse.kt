/*
 * Moshi-mapped reply to a biometric login. It carries a session key, the user's name and email,
 * flags for screens to show after login, and an error description. Every field is nullable and
 * defaults to null. isPostLoginActionNeeded folds nine of the flags into one answer.
 */
package com.briridor.model.response

import com.squareup.moshi.Json

/**
 * Response model for biometric login API.
 */
data class BiometricLoginResponse(
    @Json(name = "sessionKey") val sessionKey: String? = null,
    @Json(name = "firstname") val firstname: String? = null,
    @Json(name = "lastname") val lastname: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "shouldShowWelcomePageDetails") val shouldShowWelcomePageDetails: Boolean? = null,
    @Json(name = "mustChangePw") val mustChangePw: Boolean? = null,
    @Json(name = "shouldShowComplianceMessage") val shouldShowComplianceMessage: Boolean? = null,
    @Json(name = "shouldShowDepositLimitPage") val shouldShowDepositLimitPage: Boolean? = null,
    @Json(name = "updateAcceptMarketingOffers") val updateAcceptMarketingOffers: Boolean? = null,
    @Json(name = "showExtendedVerification") val showExtendedVerification: Boolean? = null,
    @Json(name = "mfaEnabled") val mfaEnabled: Boolean? = null,
    @Json(name = "showPhoneVerification") val showPhoneVerification: Boolean? = null,
    @Json(name = "showPlayerDetailsPage") val showPlayerDetailsPage: Boolean? = null,
    @Json(name = "showResponsibleGamingPage") val showResponsibleGamingPage: Boolean? = null,
    @Json(name = "errorDescription") val errorDescription: String? = null
) {
    /**
     * Convenience method to check if any of the post-login actions should be taken.
     */
    fun isPostLoginActionNeeded(): Boolean {
        // Only an explicit true counts: null and false both mean no action, so an all-null reply
        // gives false. mfaEnabled = true alone gives true. shouldShowWelcomePageDetails and
        // errorDescription are not checked.
        return mustChangePw == true ||
               shouldShowComplianceMessage == true ||
               shouldShowDepositLimitPage == true ||
               updateAcceptMarketingOffers == true ||
               showExtendedVerification == true ||
               mfaEnabled == true ||
               showPhoneVerification == true ||
               showPlayerDetailsPage == true ||
               showResponsibleGamingPage == true
    }
}
