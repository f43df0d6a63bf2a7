/*
 * Reads boolean flags from a Preferences DataStore through getFromStore and substitutes a default
 * whenever it returns null; the companion object holds the keys.
 */
package app.repository

import app.navigation.result.getFromStore
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class PreferencesRepository(val dataStore: DataStore<Preferences>) {
    suspend fun getSuccessfulWithdrawStatus(): Boolean {
        return getFromStore(successfulWithdrawKey, dataStore) ?: false
    }

    suspend fun isFeedbackFilled(): Boolean {
        return getFromStore(feedbackFilledKey, dataStore) ?: false
    }

    suspend fun isFirstLaunch(): Boolean {
        // Unlike the other two flags, this one defaults to true, so a store with no first_open
        // value reports a first launch.
        return getFromStore(firstOpenKey, dataStore) ?: true
    }

    companion object {
        /**
         * Each key is identified by its name string, so changing a name points the key at a
         * different stored entry.
         */
        val successfulWithdrawKey = booleanPreferencesKey("successful_wd")
        val lastProductKey = stringPreferencesKey("LAST_PRODUCT")
        val firstOpenKey = booleanPreferencesKey("first_open")
        val feedbackFilledKey = booleanPreferencesKey("feedback_filled")
        val sessionIdKey = stringPreferencesKey("session_id")
    }
}
