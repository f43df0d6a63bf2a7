/*
 * Migrates SharedPreferences entries into a Preferences data store. Values are read from the view,
 * narrowed to the requested keys and stripped of keys the store already holds. The rest are
 * written into a mutable copy of the current data, each under a key type chosen from the value's
 * runtime type.
 */
package datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * A null keysToMigrate migrates every key the view returns; any other set, even an empty one,
 * limits migration to its members.
 */
class SharedPreferencesMigrationFunction(private val keysToMigrate: Set<String>? = null) : suspend (SharedPreferencesView, Preferences) -> Preferences {
    override suspend fun invoke(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences {
        // Store keys are compared by name only, so an existing key of a different type still
        // blocks migration of that name.
        val existingPreferencesKeys: List<String> = buildList {
            currentData
                .asMap()
                .keys
                .mapTo(this) { it.name }
        }

        val map = sharedPrefs.getAll()
            .filterKeys {
                keysToMigrate == null || keysToMigrate.contains(it)
            }
            .mapValues {
                // Set values are copied with toSet before being stored.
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

        return currentData.toMutablePreferences().apply {
            // Values of any other type fall through the when and are not migrated.
            filteredPreferences.forEach { (key, value) ->
                when (value) {
                    is Boolean -> set(booleanPreferencesKey(key), value)
                    is Float -> set(floatPreferencesKey(key), value)
                    is Int -> set(intPreferencesKey(key), value)
                    is Long -> set(longPreferencesKey(key), value)
                    is String -> set(stringPreferencesKey(key), value)
                    is Set<*> -> {
                        // The cast assumes every element is a String and is not checked at
                        // runtime.
                        @Suppress("UNCHECKED_CAST")
                        set(stringSetPreferencesKey(key), value as Set<String>)
                    }
                }
            }
        }.toPreferences()
    }
}
