/*
 * Navigation directions to the error destination, carrying the ErrorState in the arguments bundle
 * under "errorState".
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briridor.lyllo.R
import com.briridor.repository.ErrorState
import java.io.Serializable

public data class ActionShowError(
  public val errorState: ErrorState,
) : NavDirections {
  /**
   * equals and hashCode come from errorState alone, since actionId is not a constructor property.
   */
  public override val actionId: Int = R.id.action_show_error

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ErrorState::class.java)) {
        // The cast always succeeds here because this branch runs only when ErrorState itself is
        // Parcelable.
        result.putParcelable("errorState", this.errorState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ErrorState::class.java)) {
        result.putSerializable("errorState", this.errorState as Serializable)
      } else {
        throw UnsupportedOperationException(ErrorState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
