/*
 * Builds one Material 3 Typography whose styles all use the same rounded font family. Each style
 * sets only a size, a Medium or Bold weight and a line height, and the text scale runs from 57 sp
 * down to 11 sp.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.briridor.lyllo.R

/**
 * The MagicNumber rule is suppressed because every size and line height below is written as a
 * literal sp value.
 */
@Suppress("MagicNumber")
object AppTypography {
    /**
     * Typography takes its fifteen styles by position, in Material 3 order from display large to
     * label small, so each line's place decides its role. Inserting, removing or reordering a line
     * shifts every later role. The value is computed once, when the object is first accessed.
     */
    val typography = run {
        // Three font files are paired with weights; no style below uses FontWeight.SemiBold, the weight given to
        // the semi-bold file.
        val fontFamily = FontFamily(
            listOf(
                Font(R.font.urbane_rounded_medium, FontWeight.Medium),
                Font(R.font.urbane_rounded_semi_bold, FontWeight.SemiBold),
                Font(R.font.urbane_rounded_bold, FontWeight.Bold)
            )
        )
        // Each style sets size, weight, font family and line height
        Typography(
            TextStyle(fontSize = 57.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 64.sp),
            TextStyle(fontSize = 45.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 52.sp),
            TextStyle(fontSize = 36.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 44.sp),
            TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 40.sp),
            TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 36.sp),
            TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 32.sp),
            TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 28.sp),
            TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 24.sp),
            TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 20.sp),
            TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 24.sp),
            TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 20.sp),
            TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 16.sp),
            TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 20.sp),
            TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 16.sp),
            TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 16.sp),
        )
    }
}
