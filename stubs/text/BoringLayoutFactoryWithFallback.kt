// Stand-in for compose-ui-text's BoringLayoutFactory33 (androidx.compose.ui.text.android,
// internal): a BoringLayout made with fallback line spacing (API 33).
package text

import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import androidx.annotation.RequiresApi

object BoringLayoutFactoryWithFallback {
    @RequiresApi(33)
    fun create(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        spacingMultiplier: Float,
        spacingExtra: Float,
        metrics: BoringLayout.Metrics?,
        includePadding: Boolean,
        useFallbackLineSpacing: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int
    ): BoringLayout = BoringLayout(
        text, paint, width, alignment, spacingMultiplier, spacingExtra, metrics!!, includePadding,
        ellipsize, ellipsizedWidth, useFallbackLineSpacing
    )
}
