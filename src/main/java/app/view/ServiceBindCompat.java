/*
 * Sets a render node's Z rotation, and binds a service through the Context overload that takes
 * flags and an executor. The wrapper takes flags first but passes the intent first to the
 * platform, returning its bind result.
 */
package app.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.RenderNode;

/** Helpers for API level constraints. */
public final class ServiceBindCompat {

    public static void setRenderRotationZ(RenderNode node, float value) {
        node.setRotationZ(value);
    }

    public static boolean bindServiceCompat(int flags, Context context, Intent intent, android.content.ServiceConnection connection, java.util.concurrent.Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
