/*
 * Enables uniform auto-sizing on a TextView; minimum, maximum and step sizes are all read as
 * pixels.
 */
package app.view;

import android.widget.TextView;

/** Helpers for API level constraints. */
public final class TextViewAutoSizeCompat {

    public static void setAutoSizeUniform(TextView textView, int minSize, int maxSize, int granularity) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, granularity, android.util.TypedValue.COMPLEX_UNIT_PX);
    }
}
