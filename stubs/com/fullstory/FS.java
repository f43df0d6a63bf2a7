// Stand-in for Fullstory's session-recording API com.fullstory.FS (not served). No recording
// happens here; the user variables are only kept in memory.
package com.fullstory;

import java.util.HashMap;
import java.util.Map;

public final class FS {

    private static final Map<String, Object> userVars = new HashMap<>();

    private FS() {
    }

    public static synchronized void setUserVars(Map<String, ?> vars) {
        userVars.putAll(vars);
    }
}
