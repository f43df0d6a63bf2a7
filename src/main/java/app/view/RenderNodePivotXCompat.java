/*
 * Sets a render node's horizontal pivot and its ambient shadow color, as two independent calls.
 */
package app.view;

import android.graphics.RenderNode;

/** Helpers for API level constraints. */
public final class RenderNodePivotXCompat {

    public static void setRenderPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }
}
