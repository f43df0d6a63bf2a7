/*
 * Attaches a link Uri to a ContentInfo.Builder, which the caller goes on to build.
 */
package app.view;

import android.net.Uri;
import android.view.ContentInfo;

/** Helpers for API level constraints. */
public final class ContentInfoLinkCompat {

    public static void applyLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
}
