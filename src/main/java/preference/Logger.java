/*
 * Sends warnings and errors to android.util.Log at warn and error level, under the caller's tag.
 */
package preference;

import android.util.Log;

/** Warnings and errors of the SDK's preference store. */
public class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
