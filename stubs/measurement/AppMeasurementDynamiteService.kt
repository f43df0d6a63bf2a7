// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the part of play-services-measurement's AppMeasurementDynamiteService that the code reads
// (not public there): its measurement instance.
package measurement

class AppMeasurementDynamiteService(@JvmField val measurement: AppMeasurementImpl)
