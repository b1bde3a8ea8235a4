// Stand-in for the Nelo2 crash and log reporting client (com.nhncorp.nelo2.android), which no registry serves.
// The collector can't be reached: logs go to logcat with the custom messages and user id attached.
package com.nhncorp.nelo2.android;

import android.app.Application;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NeloLog {
    private static final Map<String, String> customMessages = new LinkedHashMap<>();
    private static NeloSessionMode sessionMode = NeloSessionMode.NONE;
    private static boolean init;
    private static String userId;

    private NeloLog() {
    }

    public static void setSendInitLog(NeloSessionMode mode) {
        sessionMode = mode;
    }

    /**
     * Only userID is kept in this stub. The collector url, port, app id and version are ignored,
     * and nothing is sent to a collector.
     */
    public static synchronized void init(Application application, String collectorUrl, int port, String appId,
                                         String version, String userID) {
        userId = userID;
        init = true;
    }

    public static boolean isInit() {
        return init;
    }

    public static synchronized void setUserID(String userID) {
        userId = userID;
    }

    public static synchronized void putCustomMessage(String key, String message) {
        customMessages.put(key, message);
    }

    public static synchronized void removeCustomMessage(String key) {
        customMessages.remove(key);
    }

    public static void info(String tag, String message) {
        Log.i(tag, decorate(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, decorate(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, decorate(message));
    }

    private static synchronized String decorate(String message) {
        return message + " user=" + userId + " " + customMessages;
    }
}
