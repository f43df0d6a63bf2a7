// Stand-in for the Emarsys SDK's geofence part (com.emarsys:emarsys-sdk, not served): it keeps the
// device's last known location.
package app.callbacks

import android.location.Location

class LocationTracker {
    var lastLocation: Location? = null
}
