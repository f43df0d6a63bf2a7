// Stand-in for the Emarsys SDK's app-start action (com.emarsys:emarsys-sdk, not served): the event
// service it tracks "app:start" through and the contact token it checks first.
package com.emarsys.mobileengage.iam

import events.EventServiceInternal
import java.util.concurrent.atomic.AtomicReference

class InAppStartAction(
    val eventServiceInternal: EventServiceInternal,
    val contactTokenStorage: AtomicReference<String?>
)
