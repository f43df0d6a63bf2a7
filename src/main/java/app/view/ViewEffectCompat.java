/*
 * Clears a view's render effect by passing null, and registers MIME types for received content
 * with a null listener.
 */
package app.view;

import android.view.View;

/** Helpers for API level constraints. */
public final class ViewEffectCompat {

    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }

    public static void setContentReceiver(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
