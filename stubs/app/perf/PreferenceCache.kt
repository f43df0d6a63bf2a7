// Stand-in for Firebase Performance's device cache (firebase-perf, not served): the shared
// preferences it keeps its settings in, opened on first use.
package app.perf

import android.content.SharedPreferences

class PreferenceCache {
    @Volatile
    var sharedPreferences: SharedPreferences? = null
}
