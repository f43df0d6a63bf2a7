// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the client service, which sends the
// device information to the backend.
package com.emarsys.mobileengage.client

interface ClientServiceInternal {
    fun trackDeviceInfo()
}
