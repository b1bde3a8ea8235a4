/*
 * Logs INFO-level MCMS events. Each overload funnels into the last one, which builds the event and
 * prints it through NLogger.
 */
package com.nhn.android.navertv.statistics.log.mcms;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.statistics.log.NLogger;

public class McmsLogger {


    public static void i(String tag, String method, McmsLogType logType, String message) {
        // The cast selects the Throwable overload instead of the varargs one.
        i(tag, method, logType, message, (Throwable) null);
    }

    public static void i(String tag, String method, McmsLogType logType, String message, Throwable e) {
        i(tag, method, logType, message, e, null);
    }

    public static void i(String tag, String method, McmsLogType logType, String message, McmsParsable... models) {
        i(tag, method, logType, message, null, models);
    }

    /**
     * The message goes into base info first, then each model is parsed in order, then the
     * throwable. A null models array is skipped, and a blank message or null throwable adds
     * nothing.
     */
    public static void i(String tag, String method, McmsLogType logType, String message, Throwable e, McmsParsable... models) {
        final McmsLogEvent2.Builder builder = McmsLogEvent2.newBuilder(NLogLevel.INFO, tag, method, logType)
                .addBaseInfo(message);

        if(models != null) {
            for(McmsParsable model : models) {
                builder.parseModel(model);
            }
        }

        builder.setThrowable(e);

        NLogger.print(builder.build());
    }
}
