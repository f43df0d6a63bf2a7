package app.repository

import k3.DataStore
import o3.Preferences

class BiometricLoginStore(
  val dataStore: DataStore<Preferences>,
) {
  companion object {
    /**
     * Status is stored as an Int. Ciphertext and IV use separate keys.
     */
    val biometricLoginStatusKey = Preferences.Key<Int>("biometric_login_status")
    val biometricLoginCiphertextKey = c0.PreferenceKeys.B("biometric_login_ciphertext")
    val biometricLoginIvKey = c0.PreferenceKeys.B("biometric_login_iv")
  }
}
