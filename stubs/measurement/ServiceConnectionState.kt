// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the state of one attempt to connect to the service.
package measurement

class ServiceConnectionState(@JvmField val connection: AppMeasurementConnection) {
    @JvmField
    @Volatile
    var connecting = false
}
