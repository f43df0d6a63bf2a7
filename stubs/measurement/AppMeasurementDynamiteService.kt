// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, obfuscated and not callable):
// the parts of play-services-measurement's AppMeasurementDynamiteService that the code reads
// (obfuscated there): its measurement instance.
package measurement

class AppMeasurementDynamiteService(@JvmField val measurement: AppMeasurementImpl)
