package app.view;

import android.graphics.RenderNode;

/** Helpers for API level constraints. */
public final class RenderNodeTranslationCompat {

    public static void setRenderTranslationY(RenderNode node, float value) {
        // Translation is in pixels, and the boolean result is ignored.
        node.setTranslationY(value);
    }
}
