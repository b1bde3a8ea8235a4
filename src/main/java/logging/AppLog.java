/*
 * Writes one debug line under the caller's tag.
 */
package logging;

import android.util.Log;

/** A plain debug line of the sign-in SDK. */
public class AppLog {
    public static void print(String tag, String message) {
        Log.d(tag, message);
    }
}
