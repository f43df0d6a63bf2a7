/*
 * Reads historical process exit records through ActivityManager, passing a null package name and
 * zero pid and limit.
 */
package app.view;

import android.app.ActivityManager;

import java.util.List;

/** Helpers for API level constraints. */
public final class ActivityManagerCompat {

    public static List getHistoricalExitReasons(ActivityManager manager) {
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
