/*
 * Forwards a content description to a BigPictureStyle notification style and returns nothing.
 */
package app.view;

import android.app.Notification;

/** Helpers for API level constraints. */
public final class BigPictureStyleCompat {

    public static void applyContentDescription(Notification.BigPictureStyle style, CharSequence description) {
        style.setContentDescription(description);
    }
}
