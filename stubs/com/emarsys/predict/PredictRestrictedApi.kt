// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its predict part, which the app hands
// the logged-in player's contact and clears it on logout.
package com.emarsys.predict

interface PredictRestrictedApi {
    fun setContact(contactFieldValue: String)
    fun clearContact()
}
