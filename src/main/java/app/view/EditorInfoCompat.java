/*
 * Gives the editor initial surrounding text, treated as starting at offset 0 of its full text.
 */
package app.view;

import android.view.inputmethod.EditorInfo;

/** Helpers for API level constraints. */
public final class EditorInfoCompat {

    public static void setInitialSurroundingText(EditorInfo info, CharSequence text) {
        info.setInitialSurroundingSubText(text, 0);
    }
}
