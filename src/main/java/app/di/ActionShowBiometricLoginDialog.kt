/*
 * Navigation directions that open the biometric login dialog, passing the chosen config name in
 * the arguments bundle under "configName".
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briridor.lyllo.R
import com.briridor.ui.dialog.config.BiometricLoginDialogConfigName
import java.io.Serializable

public data class ActionShowBiometricLoginDialog(
  public val configName: BiometricLoginDialogConfigName,
) : NavDirections {
  public override val actionId: Int = R.id.action_show_biometric_login_dialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test looks at the declared type, not the instance, so every call takes the same
      // branch; Parcelable wins if the type is both, and an enum, being Serializable, takes the
      // second branch.
      if (Parcelable::class.java.isAssignableFrom(BiometricLoginDialogConfigName::class.java)) {
        result.putParcelable("configName", this.configName as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BiometricLoginDialogConfigName::class.java)) {
        result.putSerializable("configName", this.configName as Serializable)
      } else {
        throw UnsupportedOperationException(BiometricLoginDialogConfigName::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
