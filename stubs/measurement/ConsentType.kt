// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the kinds of consent.
package measurement

enum class ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
