// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its mobile engage part, which the
// app hands the logged-in player's contact and clears it on logout.
package com.emarsys.mobileengage

import com.emarsys.core.api.result.CompletionListener

interface MobileEngageApi {
    fun setContact(contactFieldId: Int, contactFieldValue: String, completionListener: CompletionListener?)
    fun clearContact(completionListener: CompletionListener?)
}
