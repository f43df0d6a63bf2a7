// Stand-in for the Emarsys SDK's argument checks (com.emarsys:emarsys-sdk, not served).
package com.emarsys.core.util;

public final class Assert {

    private Assert() {
    }

    public static void notNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
