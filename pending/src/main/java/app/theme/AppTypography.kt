package app.theme

import androidx.compose.ui.platform.e1_2
import c0.p2_2
import com.briridor.lyllo.R
import q1.x_2
import v1.o_2
import v1.v_2

@Suppress("MagicNumber")
object AppTypography {
    /**
     * The fifteen styles are positional, so their order decides which slot each one fills. For
     * example, the first is size 57 with line height 64, and line heights run from 16 to 64.
     */
    val typography = run {
        // Three font files are paired with weights; no style below uses v_2.A, the weight given to
        // the semi-bold file.
        val fontFamily = o_2(
            listOf(
                e1_2.k(R.font.urbane_rounded_medium, v_2.z),
                e1_2.k(R.font.urbane_rounded_semi_bold, v_2.A),
                e1_2.k(R.font.urbane_rounded_bold, v_2.B)
            )
        )
        // Each style sets size, weight, font family and line height; the last argument marks the defaulted parameters
        p2_2(
            x_2(0L, e1_2.T(57), v_2.z, null, fontFamily, 0L, null, null, e1_2.T(64), 196569),
            x_2(0L, e1_2.T(45), v_2.z, null, fontFamily, 0L, null, null, e1_2.T(52), 196569),
            x_2(0L, e1_2.T(36), v_2.B, null, fontFamily, 0L, null, null, e1_2.T(44), 196569),
            x_2(0L, e1_2.T(32), v_2.z, null, fontFamily, 0L, null, null, e1_2.T(40), 196569),
            x_2(0L, e1_2.T(28), v_2.z, null, fontFamily, 0L, null, null, e1_2.T(36), 196569),
            x_2(0L, e1_2.T(24), v_2.z, null, fontFamily, 0L, null, null, e1_2.T(32), 196569),
            x_2(0L, e1_2.T(22), v_2.B, null, fontFamily, 0L, null, null, e1_2.T(28), 196569),
            x_2(0L, e1_2.T(16), v_2.B, null, fontFamily, 0L, null, null, e1_2.T(24), 196569),
            x_2(0L, e1_2.T(14), v_2.B, null, fontFamily, 0L, null, null, e1_2.T(20), 196569),
            x_2(0L, e1_2.T(16), v_2.z, null, fontFamily, 0L, null, null, e1_2.T(24), 196569),
            x_2(0L, e1_2.T(14), v_2.z, null, fontFamily, 0L, null, null, e1_2.T(20), 196569),
            x_2(0L, e1_2.T(12), v_2.z, null, fontFamily, 0L, null, null, e1_2.T(16), 196569),
            x_2(0L, e1_2.T(14), v_2.B, null, fontFamily, 0L, null, null, e1_2.T(20), 196569),
            x_2(0L, e1_2.T(12), v_2.B, null, fontFamily, 0L, null, null, e1_2.T(16), 196569),
            x_2(0L, e1_2.T(11), v_2.B, null, fontFamily, 0L, null, null, e1_2.T(16), 196569),
        )
    }
}
