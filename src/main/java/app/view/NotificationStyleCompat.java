/*
 * Sets a big-picture notification image from an Icon, and forwards a flags value to a
 * ContentInfo.Builder.
 */
package app.view;

import android.app.Notification;
import android.view.ContentInfo;

/** Helpers for API level constraints. */
public final class NotificationStyleCompat {

    public static void setBigPictureIcon(Notification.BigPictureStyle style, android.graphics.drawable.Icon icon) {
        style.bigPicture(icon);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
