/*
 * Groups three state flows for notification count, progress and duration; each plain-named
 * property refers to the same mutable flow instance, not a read-only view.
 */
package app.account

import kotlinx.coroutines.flow.MutableStateFlow

class PlayerFlows {
    val newNotificationCountFlow = MutableStateFlow(0)
    val newNotificationCount = newNotificationCountFlow

    val progressFlow = MutableStateFlow(0.0)
    val progress = progressFlow

    val durationFlow = MutableStateFlow<Long?>(null)
    val duration = durationFlow
}
