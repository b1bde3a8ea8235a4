/*
 * Static entry points that build and print an INFO-level MCMS event. Each shorter overload fills
 * its missing arguments with null and forwards to the full form. The full form builds a tag of
 * tag::method, adds the message as base info, runs each model through its parser, appends the
 * throwable's trace, and sends the built event to NLogger.
 */
package com.nhn.android.navertv.base.statistics.log.mcms;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.statistics.log.NLogger;

public class McmsLogger {

    public static void i(String tag, String method, McmsLogType type, String errorMsg) {
        // The cast selects the Throwable overload; a bare null would match both it and the varargs
        // overload.
        i(tag, method, type, errorMsg, (Throwable) null);
    }

    public static void i(String tag, String method, McmsLogType type, String errorMsg, Throwable throwable) {
        // Passing null here makes modelList itself a null array, which the full overload checks
        // for.
        i(tag, method, type, errorMsg, throwable, null);
    }

    public static void i(String tag, String method, McmsLogType type,
                         String errorMsg, McmsParsable... modelList) {
        i(tag, method, type, errorMsg, null, modelList);
    }

    public static void i(String tag, String method, McmsLogType type,
                         String errorMsg, Throwable throwable, McmsParsable... modelList) {

        McmsLogEvent2.Builder builder
                = McmsLogEvent2.newBuilder(NLogLevel.INFO, tag, method, type)
                .addBaseInfo(errorMsg);
        // Guards against the null array that the shorter overloads pass; a null entry inside the
        // array still reaches the empty parser.
        if (modelList != null) {
            for (McmsParsable model : modelList) {
                builder.parseModel(model);
            }
        }

        // Called after the models, so the stack trace comes last in the base info.
        builder.setThrowable(throwable);
        NLogger.print(builder.build());
    }

}
