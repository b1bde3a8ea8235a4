/*
 * Keeps one process-wide tag that setTag replaces; init changes nothing.
 */
package log;


/** The tag of the sign-in SDK's log lines. */
public class NidLogger {
    private static String tag = "NidLogger";

    public static void init() {
    }

    public static void setTag(String newTag) {
        tag = newTag;
    }
}
