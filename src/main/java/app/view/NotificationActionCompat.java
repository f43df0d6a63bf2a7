/*
 * Marks whether a notification action requires authentication, forwarding the flag to its builder
 * unchanged.
 */
package app.view;

import android.app.Notification;

/** Helpers for API level constraints. */
public final class NotificationActionCompat {

    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }
}
