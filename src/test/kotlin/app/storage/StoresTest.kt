/*
 * Checks that each store keeps what it was given, by writing through one store object and reading
 * through another over the same file. Three stores are covered: the player proto store, the brand
 * store, whose flow is null until a brand with a license is stored, and the preferences store,
 * which migrates SharedPreferences into itself on its first read. Each test builds its DataStore
 * instances directly from the serializers, file providers and migrations it imports.
 */
package app.storage

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.test.core.app.ApplicationProvider
import app.account.PlayerDetails
import app.account.PlayerSerializer
import app.account.updatePlayerBlock
import app.navigation.result.getFromStore
import app.repository.PreferencesRepository
import brand.BrandDataSource
import brand.BrandEntityUpdate
import brand.BrandSerializer
import com.briridor.model.COBrandState
import com.briridor.model.COPlayerAccount
import com.briridor.model.COTemporaryPlayer
import datastore.migration.EmptyKeySets
import datastore.migration.SharedPreferencesMigrationFunction
import datastore.migration.ShouldRunMigrationFunction
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stores keep what is written to them across a restart of the process's store objects. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * A fixed account in which only the id varies.
     */
    private fun account(id: String) = COPlayerAccount(id, "player", "p@example.com", null, null, null, "Alex", "Doe", null, "1990-01-01",
        null, null, null, null, false, null, "2026-01-01T10:00:00", true, COTemporaryPlayer(true, false, null))

    @Test
    fun aProtoStoreReadsBackTheBytesAnEarlierStoreWrote() = runBlocking {
        // The provider's result is cast to File, and both store objects below use that same path.
        val file = PlayerStoreProvider(context)() as File
        // The writer has its own scope, which is cancelled right after the write. DataStore allows
        // only one active instance per file in a process, so the first one must be gone before the
        // second opens the file.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        DataStoreFactory.create(PlayerSerializer, scope = scope) { file }.updateData { updatePlayerBlock(account("42")) }
        scope.cancel()

        // A new store with its default scope reads the bytes fresh from disk.
        val read = DataStoreFactory.create(PlayerSerializer) { file }.data.first()
        assertEquals("42", read.playerId)
        assertFalse(read.isCasinoAndSportsBookProduct)
        assertTrue(read.isRegistration && read.isTemporary)
        // Parsing the file with the generated proto parser gives an equal message, so the
        // serializer writes plain PlayerDetails bytes with no extra framing.
        assertEquals(read, file.inputStream().use { PlayerDetails.parseFrom(it) })
    }

    @Test
    fun noBrandIsReadUntilOneIsStored() = runBlocking {
        val brand = BrandDataSource(DataStoreFactory.create(BrandSerializer) { File(context.filesDir, "brand.pb") })
        // The file is new, so the serializer's default is read, and brandFlow turns that into
        // null.
        assertEquals(null, brand.brandFlow.first())

        val state = COBrandState(null, null, null, listOf("casino", "poker"), null, "lyllo", null, null, null, null, null, null, "MGA", null, null, true, null, null)
        brand.dataStore.updateData(BrandEntityUpdate(state, false))

        assertEquals(listOf("casino", "poker"), brand.brandFlow.first()!!.productsList)

        // A brand state that names no license is read as no brand.
        brand.dataStore.updateData(BrandEntityUpdate(state.copy(license = null), false))
        assertEquals(null, brand.brandFlow.first())
    }

    @Test
    fun thePreferencesStoreTakesOverTheSharedPreferences() = runBlocking {
        // commit() writes synchronously, so the old preferences exist on disk before the store
        // that migrates them is built.
        context.getSharedPreferences("lyllo_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("first_open", false).putString("LAST_PRODUCT", "sportsbook").commit()
        // An unreadable file is replaced with CorruptionFallback. The migration copies the named
        // SharedPreferences into the store, and the last assertion shows it removes the migrated
        // keys from the old file.
        val store = PreferenceDataStoreFactory.create(
            ReplaceFileCorruptionHandler(CorruptionFallback),
            listOf(SharedPreferencesMigration(context, "lyllo_prefs",
                shouldRunMigration = ShouldRunMigrationFunction(EmptyKeySets.emptyKeys), migrate = SharedPreferencesMigrationFunction())),
        ) { SettingsStoreProvider(context)() as File }

        val preferences = PreferencesRepository(store)
        // The first read runs the migration, so the migrated values are visible here and gone from
        // the old preferences afterwards.
        assertFalse(preferences.isFirstLaunch())
        assertEquals("sportsbook", getFromStore<String>(PreferencesRepository.lastProductKey, store))
        assertFalse(context.getSharedPreferences("lyllo_prefs", Context.MODE_PRIVATE).contains("first_open"))
    }
}
