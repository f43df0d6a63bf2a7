package com.briridor;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The build's constants. Certificate pins apply per host until the host's date (dd/MM/yyyy);
 * this build ships none.
 */
public final class BuildConfig {
    public static final Map<String, String> certificateDate = Collections.emptyMap();
    public static final Map<String, List<String>> certificatePins = Collections.emptyMap();

    private BuildConfig() {
    }
}
