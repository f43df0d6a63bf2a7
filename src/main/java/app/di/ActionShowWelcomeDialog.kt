/*
 * Navigation directions that open the welcome dialog, with a WelcomeDialogModel stored under
 * "model" in the arguments bundle.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briridor.lyllo.R
import com.briridor.ui.welcomedialog.WelcomeDialogModel
import java.io.Serializable

public data class ActionShowWelcomeDialog(
  public val model: WelcomeDialogModel,
) : NavDirections {
  public override val actionId: Int = R.id.action_show_welcome_dialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a model type implementing both is stored
      // with putParcelable.
      if (Parcelable::class.java.isAssignableFrom(WelcomeDialogModel::class.java)) {
        result.putParcelable("model", this.model as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WelcomeDialogModel::class.java)) {
        // Enum models fall here, since every enum is Serializable.
        result.putSerializable("model", this.model as Serializable)
      } else {
        throw UnsupportedOperationException(WelcomeDialogModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
