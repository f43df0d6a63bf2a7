/*
 * Forwards an authenticator bitmask to a BiometricPrompt.Builder, leaving the caller to finish
 * building the prompt.
 */
package app.view;

import android.hardware.biometrics.BiometricPrompt;

/** Helpers for API level constraints. */
public final class BiometricBuilderCompat {

    public static void setAllowedAuthenticators(BiometricPrompt.Builder builder, int authenticators) {
        builder.setAllowedAuthenticators(authenticators);
    }
}
