package app.util2;

import com.google.firebase.database.DatabaseRegistrar;
import ee.e_2;
import ee.s_2;
import q1.Key2;

/**
 * Each name lookup below returns the text "null" for codes it does not know, never a null
 * reference.
 */
public final class DatabaseComponent implements e_2 {

    /**
     * Shifts fraction by start, scales, then adds base0; (0.5 - 0.25) * 4 + 1 = 2.
     */
    public static float lerpWithOffset(float fraction, float start, float range, float base0) {
        return (fraction - start) * range + base0;
    }

    /**
     * The int arithmetic wraps on overflow. A null key throws.
     */
    public static int combineHash(Key2 a, int b, int c) {
        return (a.hashCode() + b) * c;
    }

    /**
     * Appends to the caller's builder, and the result keeps any earlier contents.
     */
    public static String appendStringAndChar(StringBuilder sb, String prefix, char suffix) {
        sb.append(prefix);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }

    public static String syncStateName(int state) {
        switch (state) {
            case 1: return "NONE";
            case 2: return "ADDING";
            case 3: return "REMOVING";
            default: return "null";
        }
    }

    public static String boundReasonName(int reason) {
        switch (reason) {
            case 1: return "BoundReached";
            case 2: return "Finished";
            default: return "null";
        }
    }

    public static String migrationStatusName(int status) {
        switch (status) {
            case 1: return "ATTEMPT_MIGRATION";
            case 2: return "NOT_GENERATED";
            case 3: return "UNREGISTERED";
            case 4: return "REGISTERED";
            case 5: return "REGISTER_ERROR";
            default: return "null";
        }
    }

    public static String configStatusName(int status) {
        switch (status) {
            case 1: return "OK";
            case 2: return "BAD_CONFIG";
            case 3: return "AUTH_ERROR";
            default: return "null";
        }
    }

    /**
     * Creation is left wholly to DatabaseRegistrar.a with the container passed through.
     */
    @Override
    public Object b(s_2 container) {
        return DatabaseRegistrar.a(container);
    }
}
