/*
 * Rebuilds the CO dialog's arguments from a navigation bundle, which holds a single required
 * value.
 */
package app.dialog.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.briridor.ui.dialog.config.CODialogConfigName

/**
 * Arguments of the CO dialog destination, as ActionShowCoDialog puts them in the bundle.
 */
data class CODialogArgs(val configName: CODialogConfigName) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CODialogArgs {
            // Setting the loader first lets the serializable config class load during the read.
            bundle.classLoader = CODialogArgs::class.java.classLoader
            require(bundle.containsKey("configName")) { "Required argument \"configName\" is missing" }
            // getSerializable(String) is deprecated on newer API levels; a stored value of the
            // wrong type fails the cast with an exception.
            @Suppress("DEPRECATION")
            val configName = bundle.getSerializable("configName") as CODialogConfigName
            return CODialogArgs(configName)
        }
    }
}
