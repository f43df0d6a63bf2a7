// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its push part, which the app
// hands the device's Firebase Cloud Messaging token.
package com.emarsys.mobileengage.push

import com.emarsys.core.api.result.CompletionListener

interface PushInternal {
    fun registerToken(completionListener: CompletionListener?, pushToken: String)
}
