package app.view;

import android.graphics.Paint;

/** Helpers for API level constraints. */
public final class PaintCompat {

    /**
     * The boolean result is dropped, so unaccepted settings fail silently.
     */
    public static void setFontVariation(Paint paint, String variationSettings) {
        paint.setFontVariationSettings(variationSettings);
    }
}
