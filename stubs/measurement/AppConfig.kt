// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// what the service is told about the app: its id and the consent settings.
package measurement

class AppConfig(val appId: String, val consent: String? = null)
