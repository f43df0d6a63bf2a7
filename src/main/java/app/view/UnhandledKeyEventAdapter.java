package app.view;

import androidx.core.view.ViewCompat;

/** Bridges a [OnUnhandledKeyEventListenerCompat] callback to a [View.OnUnhandledKeyEventListener]. */
public final class UnhandledKeyEventAdapter implements android.view.View.OnUnhandledKeyEventListener {
    /**
     * Invoked for each unhandled key event, with the view and the event.
     */
    public final ViewCompat.OnUnhandledKeyEventListenerCompat callback;

    public UnhandledKeyEventAdapter(ViewCompat.OnUnhandledKeyEventListenerCompat callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onUnhandledKeyEvent(android.view.View v, android.view.KeyEvent event) {
        // True tells the framework the event was consumed.
        return callback.onUnhandledKeyEvent(v, event);
    }
}
