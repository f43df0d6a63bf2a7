/*
 * Holds three separate calls: registering a BroadcastListener as an exported receiver, setting
 * justification on a StaticLayout.Builder, and marking a view as important for autofill. The
 * exported flag lets broadcasts from other apps reach the listener.
 */
package app.view;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;
import app.callbacks.BroadcastListener;

/** Helpers for API level constraints. */
public final class ReceiverCompat {

    public static void registerReceiverExported(Context context, BroadcastListener listener, IntentFilter filter) {
        context.registerReceiver(listener, filter, Context.RECEIVER_EXPORTED);
    }

    public static void applyJustificationMode(android.text.StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }

    public static void enableImportantForAutofill(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
