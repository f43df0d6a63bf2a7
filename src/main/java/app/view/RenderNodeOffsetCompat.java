/*
 * Shifts a render node's left and right edges by one offset, keeping its width. It also sets
 * stable insets on a WindowInsets.Builder.
 */
package app.view;

import android.graphics.RenderNode;
import android.view.WindowInsets;

/** Helpers for API level constraints. */
public final class RenderNodeOffsetCompat {

    public static void offsetRenderLeftAndRight(RenderNode node, int offset) {
        node.offsetLeftAndRight(offset);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setStableInsets(insets);
    }
}
