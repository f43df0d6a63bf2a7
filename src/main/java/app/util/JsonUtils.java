package app.util;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * Utility methods for ordinal flags, string building and token names.
 */
public final class JsonUtils {

    /**
     * Maps an ordinal from 1 to 48 to a flag; any other value throws.
     */
    public static boolean isSupportedApi(int value) {
        // Only 18 to 25 and 44 to 48 map to true. Any value outside 1 to 48, including 0 and
        // negatives, reaches the default branch.
        switch (value) {
            case 1:
            case 2:
                return false;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return false;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return false;
            case 16:
            case 17:
                return false;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return true;
            case 26:
            case 27:
            case 28:
            case 29:
                return false;
            case 30:
                return false;
            case 31:
                return false;
            case 32:
                return false;
            case 33:
                return false;
            case 34:
                return false;
            case 35:
                return false;
            case 36:
                return false;
            case 37:
                return false;
            case 38:
                return false;
            case 39:
                return false;
            case 40:
                return false;
            case 41:
                return false;
            case 42:
            case 43:
                return false;
            case 44:
            case 45:
                return true;
            case 46:
            case 47:
                return true;
            case 48:
                return true;
            default:
                // Throwing null raises a NullPointerException, so callers must pass only values
                // from 1 to 48.
                throw null;
        }
    }

    /**
     * Boxes the value as a Compose Color and hands it with the policy to mutableStateWithPolicy.
     */
    public static MutableState<Object> mutableColorState(
            long packedColor, SnapshotMutationPolicy<Object> policy) {
        Object color = ColorBoxingKt.boxColor(packedColor);
        return app.compat.MiscUtils.mutableStateWithPolicy(color, policy);
    }

    /**
     * Concatenates a string prefix, an int, and a string suffix.
     */
    public static String concatWithInt(String s1, int n, String s2) {
        // A null s1 makes the StringBuilder constructor throw, while a null s2 is appended as the
        // text "null".
        return new StringBuilder(s1).append(n).append(s2).toString();
    }

    /**
     * Appends a boolean value and a char to the builder and returns its contents.
     */
    public static String appendBoolAndChar(StringBuilder sb, boolean b, char c) {
        // This changes the caller's builder, and the result also holds whatever it held before.
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns a StringBuilder for concatenating three strings: s1 + s2 + s3.
     */
    public static StringBuilder concatThree(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3);
    }

    /**
     * Returns the name for a token type ordinal.
     */
    public static String jsonTokenName(int tokenType) {
        // Ordinals start at 1, not 0.
        switch (tokenType) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            // Unknown ordinals give the four-letter text "null", not a null reference.
            default: return "null";
        }
    }
}
