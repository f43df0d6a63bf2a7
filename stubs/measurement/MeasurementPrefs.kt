// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, obfuscated and not callable):
// its stored values: the pending referrer URL and when it was stored.
package measurement

import android.content.SharedPreferences

class MeasurementPrefs(private val preferences: SharedPreferences) {
    val pendingReferrer = StringPref("deferred_attribution_cache")
    val referrerTimestamp = LongPref("deferred_attribution_cache_timestamp")

    inner class StringPref(private val key: String) {
        fun get(): String? = preferences.getString(key, null)
        fun set(value: String?) = preferences.edit().putString(key, value).apply()
    }

    inner class LongPref(private val key: String) {
        fun get(): Long = preferences.getLong(key, 0L)
        fun set(value: Long) = preferences.edit().putLong(key, value).apply()
    }
}
