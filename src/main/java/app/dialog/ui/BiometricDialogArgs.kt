/*
 * Reads the one required argument of the biometric dialog back out of a navigation bundle.
 */
package app.dialog.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.briridor.ui.dialog.config.BiometricLoginDialogConfigName

/**
 * Arguments of the biometric login dialog destination, as ActionShowBiometricLoginDialog puts
 * them in the bundle.
 */
data class BiometricDialogArgs(val configName: BiometricLoginDialogConfigName) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BiometricDialogArgs {
            // The class loader is set before reading so that the serialized config class can be
            // resolved.
            bundle.classLoader = BiometricDialogArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException with this message; a value of another
            // type fails the cast below.
            require(bundle.containsKey("configName")) { "Required argument \"configName\" is missing" }
            @Suppress("DEPRECATION")
            val configName = bundle.getSerializable("configName") as BiometricLoginDialogConfigName
            return BiometricDialogArgs(configName)
        }
    }
}
