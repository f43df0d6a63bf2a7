/*
 * Holds the one required error-state argument for the error screen and rebuilds it from a Bundle.
 * It throws when the key is absent, when the type cannot be stored in a Bundle, or when the stored
 * value is null.
 */
package app.error.ui

import android.os.Bundle
import android.os.Parcelable
import com.briridor.repository.ErrorState
import java.io.Serializable
import androidx.navigation.NavArgs

data class ErrorFragmentArgs(val errorState: ErrorState) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal the ErrorState
            // class.
            bundle.classLoader = ErrorFragmentArgs::class.java.classLoader

            val errorState = if (bundle.containsKey("errorState")) {
                // The check is on the declared class, not on the stored value, so it gives the
                // same outcome on every call.
                if (Parcelable::class.java.isAssignableFrom(ErrorState::class.java) ||
                    Serializable::class.java.isAssignableFrom(ErrorState::class.java)
                ) {
                    bundle.get("errorState") as ErrorState?
                } else {
                    throw UnsupportedOperationException(ErrorState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorState\" is missing and does not have an android:defaultValue")
            }

            // A key that is present but mapped to null gets past the earlier checks and is
            // rejected here.
            if (errorState == null) {
                throw IllegalArgumentException("Argument \"errorState\" is marked as non-null but was passed a null value.")
            }

            return ErrorFragmentArgs(errorState)
        }
    }
}
