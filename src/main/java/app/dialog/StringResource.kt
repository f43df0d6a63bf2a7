/*
 * Holds a string either as an Android resource id or as literal text, resolved inside Compose.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class StringResource(
    val resId: Int? = null,
    val default: String? = null,
) {

    @Composable
    fun resolve(): String {
        // resId wins when set; otherwise default is used, and if both are null, resolve throws
        // IllegalArgumentException.
        return resId?.let { stringResource(id = it) }
            ?: default
            ?: throw IllegalArgumentException("Function must receive one non null string parameter")
    }

}
