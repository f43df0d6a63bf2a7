package app.navigation

import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.Font

import com.briridor.lyllo.R

import fonts.FontFamilyList
import fonts.FontWeightValue

import text.TextAppearance

import theme.TypeScale

object AppTheme {
    /**
     * Built once, on first access to AppTheme.
     */
    val typography: TypeScale

    init {
        val robotoRegular = Font(R.font.roboto_regular, FontWeightValue.REGULAR)
        val robotoMedium = Font(R.font.roboto_medium, FontWeightValue.MEDIUM)
        // The family holds only regular and medium, the only two weights the styles below ask for.
        val robotoFonts = FontFamilyList(listOf(robotoRegular, robotoMedium))
        // Every style pairs a line height larger than its font size, e.g. displayLarge sets 57 in
        // 64 and labelSmall sets 11 in 16. Medium weight is used for displaySmall, all title
        // styles and all label styles; the rest are regular. titleMedium and bodyLarge share 16 in
        // 24, and titleSmall, bodyMedium and labelLarge share 14 in 20, so only weight separates
        // them. Changing one size without its line height alters that ratio.
        typography = TypeScale(

            displayLarge = TextAppearance(
                lineHeight = 64.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = 57.sp,
            ),
            displayMedium = TextAppearance(
                lineHeight = 52.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = 45.sp,
            ),
            displaySmall = TextAppearance(
                lineHeight = 44.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = 36.sp,
            ),
            headlineLarge = TextAppearance(
                lineHeight = 40.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = 32.sp,
            ),
            headlineMedium = TextAppearance(
                lineHeight = 36.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = 28.sp,
            ),
            headlineSmall = TextAppearance(
                lineHeight = 32.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = 24.sp,
            ),

            titleLarge = TextAppearance(
                lineHeight = 28.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = 22.sp,
            ),
            titleMedium = TextAppearance(
                lineHeight = 24.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = 16.sp
            ),
            titleSmall = TextAppearance(
                lineHeight = 20.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = 14.sp
            ),
            bodyLarge = TextAppearance(
                lineHeight = 24.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = 16.sp,
            ),
            bodyMedium = TextAppearance(
                lineHeight = 20.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = 14.sp,
            ),
            bodySmall = TextAppearance(
                lineHeight = 16.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = 12.sp
            ),
            labelLarge = TextAppearance(
                lineHeight = 20.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = 14.sp
            ),
            labelMedium = TextAppearance(
                lineHeight = 16.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = 12.sp
            ),
            labelSmall = TextAppearance(
                lineHeight = 16.sp,
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = 11.sp
            ),

            )
    }
}
