/*
 * Stand-in for the Amazon mobile-ads SDK's logger class AdLog (com.amazon.device.ads), which no registry serves.
 * Writes to android.util.Log; a message with arguments is a String.format pattern.
 */
package com.amazon.device.ads;

import android.util.Log;

class AdLog {
    public static void debug(String tag, String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public static void warn(String tag, String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public static void error(String tag, String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
