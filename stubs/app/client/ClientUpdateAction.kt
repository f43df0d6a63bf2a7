// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the start action that sends the device
// information again when it has changed since it was last stored.
package app.client

import com.emarsys.mobileengage.client.ClientServiceInternal
import java.util.concurrent.atomic.AtomicReference

class ClientUpdateAction(
    val clientService: ClientServiceInternal,
    val storedValue: AtomicReference<String?>,
    val valueProvider: ValueProvider
) {
    fun interface ValueProvider {
        fun provide(): String?
    }
}
