/*
 * Supplies the panic button's icon. When its Boolean is true, it shows a done icon in the header
 * tint; otherwise it shows a white lock icon. Both icons are 18 dp with no content description.
 */
package ui.panic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.briridor.lyllo.R

object PanicButtonContent {
    /**
     * Crossfade passes its current target state in as done, so the two icons fade into each other
     * when that state flips.
     */
    val content: @Composable (Boolean) -> Unit = { done ->
        if (done) {
            Icon(
                painter = painterResource(R.drawable.ic_dega_panic_done),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.reg_header_panic_button_tint_color)
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_dega_panic_lock),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.white)
            )
        }
    }
}
