// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): one geofence that was triggered, and how.
package app.event

import app.geofence.TriggerType

class TriggeredGeofence(val geofenceId: String, val triggerType: TriggerType)
