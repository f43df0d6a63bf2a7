/*
 * Sets a render node's rotation about the Y axis, and sets system window insets on a
 * WindowInsets.Builder; the two calls share nothing.
 */
package app.view;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

/** Helpers for API level constraints. */
public final class RenderNodeRotationYCompat {

    public static void setRenderRotationY(RenderNode node, float value) {
        node.setRotationY(value);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
