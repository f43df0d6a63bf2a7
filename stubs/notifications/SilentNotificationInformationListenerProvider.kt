// Stand-in for the Emarsys SDK's provider of the silent-notification-information listener
// (com.emarsys:emarsys-sdk, not served).
package notifications

fun interface SilentNotificationInformationListenerProvider {
    fun onSessionStarted(sessionId: String?)
}
