/*
 * Writes one debug line under the caller's tag via android.util.Log.
 */
package logging;

import android.util.Log;

/** Debug lines of the sign-in screens. */
public class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
