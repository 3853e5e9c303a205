package net.valmedex;

import android.util.Log;

/**
 * Static log gate. A message reaches android.util.Log, with className as its tag, only when the
 * configured level's value is at most that message level's value.
 */
public class VastLog {

    private static String TAG = "VAST";
    /**
     * With this default, error messages always pass; whether other kinds pass depends on
     * LogLevel's values.
     */
    private static LogLevel level = LogLevel.error;

    public static void warn(String className, String message) {
        if(level.getValue() <= LogLevel.warning.getValue())
            Log.w(className, message);
    }

    public static void debug(String className, String message) {
        if(level.getValue() <= LogLevel.debug.getValue())
            Log.d(className, message);
    }

    public static void info(String className, String message) {
        if(level.getValue() <= LogLevel.info.getValue())
            Log.i(className, message);
    }

    public static void error(String className, String message) {
        if(level.getValue() <= LogLevel.error.getValue())
            Log.e(className, message);
    }

    public static void verbose(String className, String message) {
        if(level.getValue() <= LogLevel.verbose.getValue())
            Log.v(className, message);
    }

    public static void errorWithThrowable(String className, String message, Throwable throwable) {
        if(level.getValue() <= LogLevel.error.getValue())
            Log.e(className, message, throwable);
    }
}
