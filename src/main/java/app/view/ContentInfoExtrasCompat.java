/*
 * Attaches an extras Bundle to a ContentInfo.Builder, which the caller goes on to build.
 */
package app.view;

import android.os.Bundle;
import android.view.ContentInfo;

/** Helpers for API level constraints. */
public final class ContentInfoExtrasCompat {

    public static void applyExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
