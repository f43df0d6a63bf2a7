package app.typeface

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Creates a new span that replaces the TypefaceSpan.
 *
 * Instead of using a typeface that belongs to the fontFamily attribute of a TextView, this custom typeface is used.
 */
internal class CustomTypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {
    /**
     * Sets the typeface for drawing.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
    }

    /**
     * Measuring uses the same typeface, so measured text width matches the drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
