// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// one event sent to the service.
package measurement

class MeasurementEvent(val name: String, val params: android.os.Bundle = android.os.Bundle())
