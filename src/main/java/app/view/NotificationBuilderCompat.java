/*
 * Toggles system-generated contextual actions on a notification builder. It also names the Google
 * Play services package as the notification manager's delegate.
 */
package app.view;

import android.app.Notification;
import android.app.NotificationManager;

/** Helpers for API level constraints. */
public final class NotificationBuilderCompat {

    public static void setContextualActions(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    public static void applyNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }
}
