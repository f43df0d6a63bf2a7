/*
 * Groups unrelated single-call wrappers. They set a render node's elevation, set system gesture
 * insets on a WindowInsets.Builder, turn off a popup's touch modality, and enable TLS session
 * tickets on a socket.
 */
package app.view;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

/** Helpers for API level constraints. */
public final class MiscViewCompat {

    public static void setRenderElevation(RenderNode node, float value) {
        node.setElevation(value);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void disableTouchModal(android.widget.PopupWindow view) {
        view.setTouchModal(false);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        android.net.ssl.SSLSockets.setUseSessionTickets(socket, true);
    }
}
