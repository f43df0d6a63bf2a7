/*
 * Supplies Firebase's component registry with a FirebaseDatabaseComponent, built from the app and
 * the auth and App Check providers that the container resolves. The other members are stateless
 * static helpers: a float interpolation, a hash combination, StringBuilder appends, and mappings
 * from 1-based ordinals to constant names. The helpers share no state with create or with each
 * other, so they can be called in any order.
 */
package app.util;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.database.FirebaseDatabaseComponent;

public final class DatabaseComponent implements ComponentFactory<FirebaseDatabaseComponent> {

    /**
     * Shifts fraction by start, scales, then adds offset; (0.5 - 0.25) * 4 + 1 = 2.
     */
    public static float lerpWithOffset(float fraction, float start, float range, float offset) {
        return (fraction - start) * range + offset;
    }

    /**
     * Int arithmetic wraps on overflow, and a null key throws; for example, hashCode 3, addend 2
     * and multiplier 31 give (3 + 2) * 31 = 155.
     */
    public static int combineHash(Object key, int addend, int multiplier) {
        return (key.hashCode() + addend) * multiplier;
    }

    /**
     * Appends to the caller's builder in place, so the returned string includes any text the
     * builder already held.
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

    /**
     * Ordinals start at 1; 0 or any unmatched value yields the four-letter text "null", not a null
     * reference.
     */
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
     * Creation is left wholly to FirebaseDatabaseComponent with the container's app and providers passed through.
     */
    @Override
    public FirebaseDatabaseComponent create(ComponentContainer container) {
        // The app is fetched right away, while auth and App Check come as deferred handles that
        // may resolve later.
        return new FirebaseDatabaseComponent(container.get(FirebaseApp.class), container.getDeferred(InternalAuthProvider.class), container.getDeferred(InteropAppCheckTokenProvider.class));
    }
}
