package ui.panic

import a0.a3_2
import a0.b3_2
import a0.f1_2
import a0.r2_2
import a0.s2_2
import a0.t2_2
import a0.y2_2
import a0.z2_2
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.platform.x0_2
import c0.l2_2
import c0.q2_2
import com.briridor.lyllo.R
import com.google.android.gms.internal.firebase_auth_api.v8_2
import e0.t0_2
import m0.m_2
import o.n_2
import o1.s_2
import t.m1_2

@Composable
fun showRegulationHeader(
    width: Float,
    height: Float,
    panicButtonWidth: Float,
    infoText: String,
    modifier: Modifier = Modifier,
    panicButtonHandler: () -> Unit
) {
    // This is the distance the button can travel, for example width 300 minus button 60 gives 240.
    val swipeLimitPx = with(x0_2.e_4.current) { (width - panicButtonWidth).r0() }

    val animationSpec = r2_2.a
    val confirmStateChange = s2_2.t
    val state: b3_2<PanicState> = cd.d_2.X(
        arrayOf<Any>(),
        m_2.a(z2_2.t, a3_2(animationSpec, confirmStateChange)),
        t2_2(animationSpec, confirmStateChange)
    )

    // If panicButtonWidth equals width, both keys are 0f and mapOf keeps only Confirmed.
    val anchors = mapOf(
        0f to PanicState.Default,
        swipeLimitPx to PanicState.Confirmed
    )

    // Fraction of the swipe distance covered by the panic button
    val panicProgress = kb.a_2.t {
        val offset = state.e.value.toFloat()
        // For example, offset 120 of a 240 limit gives 0.5.
        if (offset == 0f) 0f else offset / swipeLimitPx
    }

    if (state.d.value) {
        t0_2.a(null) {
            PanicStateObserver(state, panicButtonHandler)
        }
    }

    val headerModifier = c2.b_2.a0(
        cd.d_2.R(
            e1_2.E(
                y2_2.r(
                    m1_2.e(m1_2.h(modifier, width), height),
                    state,
                    anchors,
                    panicProgress.value <= 0.99f,
                    false,
                    { _: PanicState, _: PanicState -> f1_2(0.3f) },
                    0f,
                    432
                ),
                kb.a_2.o(R.color.white),
                x.f_2.a(height)
            ),
            2f
        ),
        false
    ) { s_2.b(this, "regulation-header-panic-button") }

    Box(headerModifier) {
        val textStyle = q2_2.a_5.current.n
        val centerStart = p0.a_2.a_3.d
        // The text value is 1 minus progress, so 0.25 progress gives 0.75.
        l2_2.c(
            text = infoText,
            modifier = cd.d_2.U(androidx.databinding.a_2.i(t.f_2(centerStart), 1f - panicProgress.value), 20f, 0f, 0f, 0f),
            color = kb.a_2.o(R.color.black),
            style = textStyle
        )
        // For example, 0.5 times 240 plus 60 gives 180.
        val buttonWidth = with(x0_2.e_4.current) { (panicProgress.value * swipeLimitPx).s() } + panicButtonWidth
        Box(
            e1_2.E(
                v8_2.l(m1_2.h(m1_2.b(modifier), buttonWidth), 2f, x.f_2.a(height)),
                kb.a_2.o(R.color.reg_header_cool_off_timer_bg),
                x.f_2.a(height)
            ),
            contentAlignment = centerStart
        ) {
            // The done icon appears from 0.3 progress, which is 72 of a 240 limit.
            n_2.a(
                targetState = kb.a_2.t { panicProgress.value >= 0.3f }.value,
                content = PanicButtonContent.content
            )
        }
    }
}
