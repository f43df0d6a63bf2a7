/*
 * Creates a bitmap of the given size, config, alpha flag and color space, passing null display
 * metrics.
 */
package app.view;

import android.graphics.Bitmap;

/** Helpers for API level constraints. */
public final class BitmapCompat {

    public static Bitmap createBitmapWithColorSpace(int w, int h, Bitmap.Config config, boolean hasAlpha, android.graphics.ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, w, h, config, hasAlpha, colorSpace);
    }
}
