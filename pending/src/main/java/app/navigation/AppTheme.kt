package app.navigation

import androidx.compose.ui.platform.e1_2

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
        val robotoRegular = e1_2.k(R.font.roboto_regular, FontWeightValue.REGULAR)
        val robotoMedium = e1_2.k(R.font.roboto_medium, FontWeightValue.MEDIUM)
        // The family holds only regular and medium, the only two weights the styles below ask for.
        val robotoFonts = FontFamilyList(listOf(robotoRegular, robotoMedium))
        // Every style pairs a line height larger than its font size, e.g. displayLarge sets 57 in
        // 64 and labelSmall sets 11 in 16. Medium weight is used for displaySmall, all title
        // styles and all label styles; the rest are regular. titleMedium and bodyLarge share 16 in
        // 24, and titleSmall, bodyMedium and labelLarge share 14 in 20, so only weight separates
        // them. Changing one size without its line height alters that ratio.
        typography = TypeScale(

            displayLarge = TextAppearance(
                lineHeight = e1_2.T(64),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = e1_2.T(57),
            ),
            displayMedium = TextAppearance(
                lineHeight = e1_2.T(52),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = e1_2.T(45),
            ),
            displaySmall = TextAppearance(
                lineHeight = e1_2.T(44),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = e1_2.T(36),
            ),
            headlineLarge = TextAppearance(
                lineHeight = e1_2.T(40),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = e1_2.T(32),
            ),
            headlineMedium = TextAppearance(
                lineHeight = e1_2.T(36),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = e1_2.T(28),
            ),
            headlineSmall = TextAppearance(
                lineHeight = e1_2.T(32),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = e1_2.T(24),
            ),

            titleLarge = TextAppearance(
                lineHeight = e1_2.T(28),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = e1_2.T(22),
            ),
            titleMedium = TextAppearance(
                lineHeight = e1_2.T(24),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = e1_2.T(16)
            ),
            titleSmall = TextAppearance(
                lineHeight = e1_2.T(20),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = e1_2.T(14)
            ),
            bodyLarge = TextAppearance(
                lineHeight = e1_2.T(24),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = e1_2.T(16),
            ),
            bodyMedium = TextAppearance(
                lineHeight = e1_2.T(20),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = e1_2.T(14),
            ),
            bodySmall = TextAppearance(
                lineHeight = e1_2.T(16),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.REGULAR,
                fontSize = e1_2.T(12)
            ),
            labelLarge = TextAppearance(
                lineHeight = e1_2.T(20),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = e1_2.T(14)
            ),
            labelMedium = TextAppearance(
                lineHeight = e1_2.T(16),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = e1_2.T(12)
            ),
            labelSmall = TextAppearance(
                lineHeight = e1_2.T(16),
                fontFamily = robotoFonts,
                fontWeight = FontWeightValue.MEDIUM,
                fontSize = e1_2.T(11)
            ),

            )
    }
}
