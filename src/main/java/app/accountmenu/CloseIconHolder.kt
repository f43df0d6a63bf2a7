/*
 * Holds one shared composable lambda that draws the close icon, tinted with the account menu
 * primary text color and without a content description.
 */
package app.accountmenu

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.briridor.lyllo.R

object CloseIconHolder {
    val closeIconLambda: (@Composable () -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = null,
            tint = colorResource(R.color.account_menu_primary_text_color)
        )
    }
}
