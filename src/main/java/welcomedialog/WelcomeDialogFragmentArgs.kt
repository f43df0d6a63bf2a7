/*
 * Holds a welcome dialog's navigation argument and rebuilds it from a Bundle, which must carry a
 * non-null "model" entry.
 */
package welcomedialog

import android.os.Bundle
import android.os.Parcelable
import com.briridor.ui.welcomedialog.WelcomeDialogModel
import java.io.Serializable
import androidx.navigation.NavArgs

data class WelcomeDialogFragmentArgs(
    val model: WelcomeDialogModel
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader so the bundle can unparcel the
            // model's class when it is read.
            bundle.classLoader = WelcomeDialogFragmentArgs::class.java.classLoader
            val model: WelcomeDialogModel?
            if (bundle.containsKey("model")) {
                // The check is on the static model class, so every call takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(WelcomeDialogModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(WelcomeDialogModel::class.java)) {
                    // The nullable cast lets a stored null through, so the null check below
                    // rejects it.
                    model = bundle.get("model") as WelcomeDialogModel?
                    if (model == null) {
                        throw IllegalArgumentException(
                                "Argument \"model\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(WelcomeDialogModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // With no default value, a missing key fails here.
                throw IllegalArgumentException("Required argument \"model\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return WelcomeDialogFragmentArgs(model)
        }
    }
}
