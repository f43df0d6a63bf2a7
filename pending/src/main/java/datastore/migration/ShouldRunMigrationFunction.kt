package datastore.migration

class ShouldRunMigrationFunction(
    private val keysToMigrate: Set<String>,
) : suspend (o3.d_2) -> Boolean {
    override suspend fun invoke(currentData: o3.d_2): Boolean {
        val existingPreferencesKeys: List<String> = buildList {
            currentData
                .a()
                .keys
                .mapTo(this) { it.a }
        }

        // Runs when migrating all keys (the sentinel) or when any requested key is still absent.
        return keysToMigrate === EmptyKeySets.emptyKeys
                || keysToMigrate.any { !existingPreferencesKeys.contains(it) }
    }
}
