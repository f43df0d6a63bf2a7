/*
 * Sets the subtitle on a BiometricPrompt.Builder, with the caller still owning the builder.
 */
package app.view;

import android.hardware.biometrics.BiometricPrompt;

/** Helpers for API level constraints. */
public final class BiometricSubtitleCompat {

    public static void setPromptSubtitle(BiometricPrompt.Builder builder, CharSequence subtitle) {
        builder.setSubtitle(subtitle);
    }
}
