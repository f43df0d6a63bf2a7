// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the receiver of geofence transitions,
// whose triggers are stored and logged.
package app.callbacks

class GeofenceCallback
