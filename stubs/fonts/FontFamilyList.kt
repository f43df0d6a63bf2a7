// Stand-in for compose-ui-text's FontFamily(fonts: List<Font>) (androidx.compose.ui.text.font,
// served) under the name the decompiled code gives it.
package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

fun FontFamilyList(fonts: List<Font>): FontFamily = FontFamily(fonts)
