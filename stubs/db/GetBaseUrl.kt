// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, obfuscated and not callable):
// its argument checks.
package db

object GetBaseUrl {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("null reference")
}
