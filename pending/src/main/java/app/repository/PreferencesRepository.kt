package app.repository

import app.navigation.result.getFromStore
import app.preferences.PreferencesData
import app.prefs.PreferenceKeys
import app.storage.KeyValueStore

class PreferencesRepository(val dataStore: KeyValueStore<PreferencesData>) {
    suspend fun getSuccessfulWithdrawStatus(): Boolean {
        // A missing key reads as false.
        return getFromStore(successfulWithdrawKey, dataStore) ?: false
    }

    suspend fun isFeedbackFilled(): Boolean {
        return getFromStore(feedbackFilledKey, dataStore) ?: false
    }

    /**
     * A missing key reads as true, so a fresh install counts as first launch.
     */
    suspend fun isFirstLaunch(): Boolean {
        return getFromStore(firstOpenKey, dataStore) ?: true
    }

    companion object {
        /**
         * These strings are the stored key names; renaming one loses values saved under the old
         * name.
         */
        val successfulWithdrawKey = PreferenceKeys.booleanKey("successful_wd")
        val lastProductKey = PreferenceKeys.stringKey("LAST_PRODUCT")
        val firstOpenKey = PreferenceKeys.booleanKey("first_open")
        val feedbackFilledKey = PreferenceKeys.booleanKey("feedback_filled")
        val sessionIdKey = PreferenceKeys.stringKey("session_id")
    }
}
