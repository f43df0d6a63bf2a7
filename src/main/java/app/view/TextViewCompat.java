/*
 * Forwards font variation settings text to a TextView without checking or changing it.
 */
package app.view;

import android.widget.TextView;

/** Helpers for API level constraints. */
public final class TextViewCompat {

    public static void setTextFontVariation(TextView textView, String variationSettings) {
        textView.setFontVariationSettings(variationSettings);
    }
}
