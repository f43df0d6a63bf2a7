/*
 * Applies a preset list of auto-size text sizes to a TextView, each value read in pixels.
 */
package app.view;

import android.widget.TextView;

/** Helpers for API level constraints. */
public final class TextViewAutoSizePresetCompat {

    public static void setAutoSizePresetSizes(TextView textView, int[] sizesInPx) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(sizesInPx, android.util.TypedValue.COMPLEX_UNIT_PX);
    }
}
