// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// its stored values: the pending referrer URL and when it was stored.
package measurement

import android.content.SharedPreferences

class MeasurementPrefs(private val preferences: SharedPreferences) {
    val pendingReferrer = StringPref("deferred_attribution_cache")
    val referrerTimestamp = LongPref("deferred_attribution_cache_timestamp")
    val lastSessionId = LongPref("session_id")
    val lastSessionTimestamp = LongPref("session_timeout_start")
    val lastUploadTime = LongPref("last_upload")
    val lastFailedUploadTime = LongPref("last_upload_attempt")
    val backoffStartTime = LongPref("backoff")

    private val consent = Consent(preferences)

    fun consent(): Consent = consent

    /** Whether the session that started at the last session timestamp has run out (30 minutes). */
    fun isSessionExpired(nowMillis: Long): Boolean =
        nowMillis - lastSessionTimestamp.get() > 1_800_000L

    class Consent(private val preferences: SharedPreferences) {
        fun isGranted(type: ConsentType): Boolean = preferences.getBoolean("consent_" + type.name, true)
    }

    inner class StringPref(private val key: String) {
        fun get(): String? = preferences.getString(key, null)
        fun set(value: String?) = preferences.edit().putString(key, value).apply()
    }

    inner class LongPref(private val key: String) {
        fun get(): Long = preferences.getLong(key, 0L)
        fun set(value: Long) = preferences.edit().putLong(key, value).apply()
    }
}
