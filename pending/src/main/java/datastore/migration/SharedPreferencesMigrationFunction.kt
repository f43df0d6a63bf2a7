package datastore.migration

import c0.b0_2

class SharedPreferencesMigrationFunction : suspend (m3.d_2, o3.d_2) -> o3.d_2 {
    override suspend fun invoke(sharedPrefs: m3.d_2, currentData: o3.d_2): o3.d_2 {
        // Names of keys already in the data store; these win over shared preferences.
        val existingPreferencesKeys: List<String> = buildList {
            currentData
                .a()
                .keys
                .mapTo(this) { it.a }
        }

        val map = sharedPrefs.a.all
            .filterKeys {
                // A null key set means every shared preference is migrated.
                val keysToMigrate = sharedPrefs.b
                keysToMigrate == null || keysToMigrate.contains(it)
            }
            .mapValues {
                // Sets are copied so the result holds no reference to the set SharedPreferences
                // returned.
                when (it.value) {
                    is Set<*> -> (it.value as Set<*>).toSet()

                    else -> it.value
                }
            }

        // Keys already present in the data store are not overwritten
        val filteredPreferences = map
            .filterKeys { key ->
                !existingPreferencesKeys.contains(key)
            }

        return o3.a_2(
            currentData.a().toMutableMap(), false
        ).apply {
            // Values of any other type are skipped.
            filteredPreferences.forEach { (key, value) ->
                when (value) {
                    is Boolean -> d(b0_2.j(key), value)
                    is Float -> d(o3.d_2.a_2<Float>(key), value)
                    is Int -> d(o3.d_2.a_2<Int>(key), value)
                    is Long -> d(o3.d_2.a_2<Long>(key), value)
                    is String -> d(b0_2.B(key), value)
                    is Set<*> -> {
                        // SharedPreferences only stores string sets, so this cast holds.
                        @Suppress("UNCHECKED_CAST")
                        d(o3.d_2.a_2<Set<String>>(key), value as Set<String>)
                    }
                }
            }
        }.a().toMutableMap().let {
            o3.a_2(
                it, true
            )
        }
    }
}
