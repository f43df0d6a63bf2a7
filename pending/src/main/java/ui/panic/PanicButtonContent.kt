package ui.panic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import c0.h0_2
import com.briridor.lyllo.R
import t.m1_2

object PanicButtonContent {
    /**
     * Both icons are 18 in size. A null contentDescription means accessibility services skip them.
     */
    val content: @Composable (Boolean) -> Unit = { done ->
        if (done) {
            h0_2.a(
                painter = bg.b_2.A(R.drawable.ic_dega_panic_done),
                contentDescription = null,
                modifier = m1_2.f(Modifier, 18f),
                tint = kb.a_2.o(R.color.reg_header_panic_button_tint_color)
            )
        } else {
            h0_2.a(
                painter = bg.b_2.A(R.drawable.ic_dega_panic_lock),
                contentDescription = null,
                modifier = m1_2.f(Modifier, 18f),
                tint = kb.a_2.o(R.color.white)
            )
        }
    }
}
