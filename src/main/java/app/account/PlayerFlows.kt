package app.account

import kotlinx.coroutines.flow.MutableStateFlow

class PlayerFlows {
    val intFlow = MutableStateFlow(0)
    /**
     * Each alias holds the same object as its source, not a copy.
     */
    val newNotificationCount = intFlow

    val doubleFlow = MutableStateFlow(0.0)
    val progress = doubleFlow

    val nullableFlow = MutableStateFlow<Long?>(null)
    val duration = nullableFlow
}
