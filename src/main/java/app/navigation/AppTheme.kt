/*
 * Builds the app's single Material 3 Typography, in which all fifteen text styles share one font
 * family made of two bundled font resources, one registered at Normal weight and one at Medium.
 * Each style fixes its own font size, line height and weight in sp units, so text scales with the
 * user's font size setting. Callers only read the finished typography value.
 */
package app.navigation

import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.Font

import com.briridor.lyllo.R

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.TextStyle

import androidx.compose.material3.Typography

/**
 * Being an object, its init block runs once, on first access to AppTheme, and every reader then
 * shares the same Typography instance.
 */
object AppTheme {
    /**
     * Declared without an initializer, so the init block must assign it exactly once; Kotlin
     * rejects a second assignment or a path that leaves it unset.
     */
    val typography: Typography

    init {
        val robotoRegular = Font(R.font.roboto_regular, FontWeight.Normal)
        // All fifteen styles below ask for Normal or Medium only, so each resolves to one of these
        // two registered fonts; a style set to any other weight, such as Bold, would find no exact
        // match in this family.
        val robotoMedium = Font(R.font.roboto_medium, FontWeight.Medium)
        val robotoFonts = FontFamily(listOf(robotoRegular, robotoMedium))
        // Each line height is set above its font size to fix line spacing: displayLarge puts 57 sp
        // text on a 64 sp line, leaving 7 sp, and bodySmall puts 12 sp on 16 sp, leaving 4 sp.
        typography = Typography(

            displayLarge = TextStyle(
                lineHeight = 64.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Normal,
                fontSize = 57.sp,
            ),
            displayMedium = TextStyle(
                lineHeight = 52.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Normal,
                fontSize = 45.sp,
            ),
            displaySmall = TextStyle(
                lineHeight = 44.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Medium,
                fontSize = 36.sp,
            ),
            headlineLarge = TextStyle(
                lineHeight = 40.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Normal,
                fontSize = 32.sp,
            ),
            headlineMedium = TextStyle(
                lineHeight = 36.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Normal,
                fontSize = 28.sp,
            ),
            headlineSmall = TextStyle(
                lineHeight = 32.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Normal,
                fontSize = 24.sp,
            ),

            titleLarge = TextStyle(
                lineHeight = 28.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Medium,
                fontSize = 22.sp,
            ),
            titleMedium = TextStyle(
                lineHeight = 24.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp
            ),
            titleSmall = TextStyle(
                lineHeight = 20.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp
            ),
            bodyLarge = TextStyle(
                lineHeight = 24.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
            ),
            bodyMedium = TextStyle(
                lineHeight = 20.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
            ),
            bodySmall = TextStyle(
                lineHeight = 16.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp
            ),
            labelLarge = TextStyle(
                lineHeight = 20.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp
            ),
            labelMedium = TextStyle(
                lineHeight = 16.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp
            ),
            labelSmall = TextStyle(
                lineHeight = 16.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeight.Medium,
                fontSize = 11.sp
            ),

            )
    }
}
