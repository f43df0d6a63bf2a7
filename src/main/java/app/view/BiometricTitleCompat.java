/*
 * Sets the title on a BiometricPrompt.Builder and returns nothing to the caller.
 */
package app.view;

import android.hardware.biometrics.BiometricPrompt;

/** Helpers for API level constraints. */
public final class BiometricTitleCompat {

    public static void setPromptTitle(BiometricPrompt.Builder builder, CharSequence title) {
        builder.setTitle(title);
    }
}
