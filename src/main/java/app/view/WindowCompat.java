/*
 * Forwards whether the window's decor fits system windows, passing the flag unchanged.
 */
package app.view;

import android.view.Window;

/** Helpers for API level constraints. */
public final class WindowCompat {

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
