/*
 * Decides whether a migration still has work to do. It runs when keysToMigrate is the shared
 * sentinel set, or when some requested key is missing from the store.
 */
package datastore.migration

import androidx.datastore.preferences.core.Preferences

class ShouldRunMigrationFunction(
    private val keysToMigrate: Set<String>,
) : suspend (Preferences) -> Boolean {
    override suspend fun invoke(currentData: Preferences): Boolean {
        val existingPreferencesKeys: List<String> = buildList {
            currentData
                .asMap()
                .keys
                .mapTo(this) { it.name }
        }

        // The sentinel is matched by reference, so an equal but separate empty set gives false,
        // because any() over no keys is false.
        return keysToMigrate === EmptyKeySets.emptyKeys
                || keysToMigrate.any { !existingPreferencesKeys.contains(it) }
    }
}
