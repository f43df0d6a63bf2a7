package com.briridor.model.response

import ah.k_2

/**
 * Response model for biometric login API.
 */
data class BiometricLoginResponse(
    @k_2(name = "sessionKey") val sessionKey: String? = null,
    @k_2(name = "firstname") val firstname: String? = null,
    @k_2(name = "lastname") val lastname: String? = null,
    @k_2(name = "email") val email: String? = null,
    @k_2(name = "shouldShowWelcomePageDetails") val shouldShowWelcomePageDetails: Boolean? = null,
    @k_2(name = "mustChangePw") val mustChangePw: Boolean? = null,
    @k_2(name = "shouldShowComplianceMessage") val shouldShowComplianceMessage: Boolean? = null,
    @k_2(name = "shouldShowDepositLimitPage") val shouldShowDepositLimitPage: Boolean? = null,
    @k_2(name = "updateAcceptMarketingOffers") val updateAcceptMarketingOffers: Boolean? = null,
    @k_2(name = "showExtendedVerification") val showExtendedVerification: Boolean? = null,
    @k_2(name = "mfaEnabled") val mfaEnabled: Boolean? = null,
    @k_2(name = "showPhoneVerification") val showPhoneVerification: Boolean? = null,
    @k_2(name = "showPlayerDetailsPage") val showPlayerDetailsPage: Boolean? = null,
    @k_2(name = "showResponsibleGamingPage") val showResponsibleGamingPage: Boolean? = null,
    @k_2(name = "errorDescription") val errorDescription: String? = null
) {
    /**
     * Convenience method to check if any of the post-login actions should be taken.
     */
    fun isPostLoginActionNeeded(): Boolean {
        // Each flag is nullable, so == true counts a null flag the same as false, and a response
        // with every flag null returns false. shouldShowWelcomePageDetails is not checked, so it
        // alone never makes this true. One true flag is enough: mfaEnabled = true with all the
        // others null returns true.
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
