// Stand-in for compose-ui-text's BoringLayoutFactoryDefault (androidx.compose.ui.text.android,
// internal): a BoringLayout as platforms before API 33 make it.
package text

import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils

object BoringLayoutFactoryDefault {
    fun create(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        spacingMultiplier: Float,
        spacingExtra: Float,
        metrics: BoringLayout.Metrics?,
        includePadding: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int
    ): BoringLayout = BoringLayout.make(
        text, paint, width, alignment, spacingMultiplier, spacingExtra, metrics, includePadding,
        ellipsize, ellipsizedWidth
    )
}
