/*
 * Routes the app's log calls to android.util.Log, using "SP" as the tag when none is given; debug,
 * log and error are aliases of d and e.
 */
package util.log;

import android.util.Log;

/**
 * The app's one logger: static calls, with or without a tag, written to android.util.Log.
 */
public final class Logger {
    private static final String TAG = "SP";

    private Logger() {}

    /**
     * String.valueOf turns a null message into "null", so a null message never reaches Log, which
     * throws on one.
     */
    public static void d(String msg) { Log.d(TAG, String.valueOf(msg)); }

    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void debug(String msg) { d(msg); }

    public static void debug(String tag, String msg) { d(tag, msg); }

    public static void log(String msg) { d(msg); }

    public static void info(String msg) { Log.i(TAG, String.valueOf(msg)); }

    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void warn(String msg) { Log.w(TAG, String.valueOf(msg)); }

    public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }

    /**
     * Passing the throwable lets Log print its stack trace after the message.
     */
    public static void e(Throwable th) { Log.e(TAG, String.valueOf(th), th); }

    public static void error(String msg) { e(msg); }

    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
