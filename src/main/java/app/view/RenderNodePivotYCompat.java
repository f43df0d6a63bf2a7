/*
 * Sets a render node's vertical pivot and its vertical scale; both calls forward the value
 * unchanged.
 */
package app.view;

import android.graphics.RenderNode;

/** Helpers for API level constraints. */
public final class RenderNodePivotYCompat {

    public static void setRenderPivotY(RenderNode node, float pivotY) {
        node.setPivotY(pivotY);
    }

    public static void setRenderScaleY(RenderNode node, float value) {
        node.setScaleY(value);
    }
}
