/*
 * Sets a render node's horizontal scale, and sets tappable-element insets on a
 * WindowInsets.Builder; the two calls are independent.
 */
package app.view;

import android.graphics.RenderNode;
import android.view.WindowInsets;

/** Helpers for API level constraints. */
public final class RenderNodeInsetsCompat {

    public static void setRenderScaleX(RenderNode node, float value) {
        node.setScaleX(value);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
