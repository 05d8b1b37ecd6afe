/*
 * Static helpers that turn response strings into usable values and write the AID and UID hashes
 * into "EmtgPreferences", the preferences file that EmtgHelper also reads.
 */
package app.util;

import android.content.Context;

/**
 * The project's own small helpers for response strings and stored identifiers.
 */
public final class Objects {

    private Objects() {}

    /** A null string as the empty string. */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /** Whether a flag string is "1". */
    public static boolean isFlagSet(String flag) {
        // The constant comes first, so a null flag gives false instead of throwing; "0", "true"
        // and " 1" are also false.
        return "1".equals(flag);
    }

    /** Stores the app id (AID) hash. */
    public static void saveAppHash(Context context, String appHash) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new hash.
        context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).edit().putString("APP-AID", appHash).apply();
    }

    /** Stores the user id (UID) hash. */
    public static void saveBaseHash(Context context, String baseHash) {
        context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).edit().putString("APP-UID", baseHash).apply();
    }
}
