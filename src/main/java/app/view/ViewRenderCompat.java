/*
 * Groups unrelated single-call wrappers for a render node, a view, a WindowInsets.Builder and a
 * PopupWindow. They set camera distance, turn off forced dark mode, set mandatory gesture insets,
 * clip a popup to the screen, and turn on overlapping rendering. That last call returns the render
 * node's own result.
 */
package app.view;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.View;
import android.view.WindowInsets;

/** Helpers for API level constraints. */
public final class ViewRenderCompat {

    public static void setRenderCameraDistance(RenderNode node, float distance) {
        node.setCameraDistance(distance);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setClippedToScreen(android.widget.PopupWindow view) {
        view.setIsClippedToScreen(true);
    }

    public static boolean setOverlappingRendering(RenderNode node) {
        return node.setHasOverlappingRendering(true);
    }
}
