// Stand-in for the Emarsys SDK's provider of the notification-information listener
// (com.emarsys:emarsys-sdk, not served).
package notifications

fun interface NotificationInformationListenerProvider {
    fun onSessionStarted(sessionId: String?)
}
