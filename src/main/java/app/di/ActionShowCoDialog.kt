/*
 * Navigation directions for the CO dialog; the config name travels in the arguments bundle under
 * "configName".
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briridor.lyllo.R
import com.briridor.ui.dialog.config.CODialogConfigName
import java.io.Serializable

public data class ActionShowCoDialog(
  public val configName: CODialogConfigName,
) : NavDirections {
  public override val actionId: Int = R.id.action_show_coDialog

  /**
   * A fresh Bundle is built on every read of arguments, so each caller gets its own bundle.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CODialogConfigName::class.java)) {
        result.putParcelable("configName", this.configName as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CODialogConfigName::class.java)) {
        result.putSerializable("configName", this.configName as Serializable)
      } else {
        // Reached only when CODialogConfigName is neither Parcelable nor Serializable, and then
        // every read of arguments throws.
        throw UnsupportedOperationException(CODialogConfigName::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
