/*
 * Wraps a Preferences DataStore and defines the keys for a biometric login status (an int) and for
 * a ciphertext and IV (strings). The class itself performs no reads or writes.
 */
package app.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class BiometricLoginStore(
  val dataStore: DataStore<Preferences>,
) {
  companion object {
    val BIOMETRIC_LOGIN_STATUS_KEY = intPreferencesKey("biometric_login_status")
    val BIOMETRIC_LOGIN_CIPHERTEXT_KEY = stringPreferencesKey("biometric_login_ciphertext")
    val BIOMETRIC_LOGIN_IV_KEY = stringPreferencesKey("biometric_login_iv")
  }
}
