// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): how a geofence was triggered.
package app.geofence

enum class TriggerType {
    ENTER,
    EXIT,
    DWELLING
}
