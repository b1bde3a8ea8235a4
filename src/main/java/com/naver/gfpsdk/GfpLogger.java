/*
 * A static logging facade over android.util.Log that tags every line with the prefix gfp_sdk_ and
 * filters output by one shared level. Each level method returns early on a blank message, builds
 * the tag and message, picks a trailing Throwable out of the arguments, and writes only when
 * logLevel is at or below that method's own level. Message formatting uses String.format with
 * Locale.US, and a format error falls back to the raw message rather than throwing.
 */
package com.naver.gfpsdk;

import android.util.Log;

import com.naver.gfpsdk.util.StringUtils;

import androidx.annotation.VisibleForTesting;

import java.util.Locale;

public final class GfpLogger {

    /**
     * Each constant carries the matching android.util.Log priority, so comparing values orders the
     * levels from VERBOSE, the lowest, up to ASSERT, the highest.
     */
    public enum LogLevel {
        VERBOSE(Log.VERBOSE),

        DEBUG(Log.DEBUG),

        INFO(Log.INFO),

        WARN(Log.WARN),

        ERROR(Log.ERROR),

        ASSERT(Log.ASSERT);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        int getValue() {
            return value;
        }
    }

    @VisibleForTesting static final String GFP_LOG_TAG_PREFIX = "gfp_sdk_";

    /**
     * A shared mutable threshold whose default is DEBUG; for example, with it set to WARN, d and i
     * write nothing while w, e and wtf still write.
     */
    static LogLevel logLevel = LogLevel.DEBUG;


    @VisibleForTesting GfpLogger() {}
    
    static public void d(String tag, String message, Object... args) {
        // A blank message returns before any formatting or level check.
        if (StringUtils.isBlank(message)) {
            return;
        }

        // Tag and message are formatted before the level check, so a call the level filters out
        // still pays for String.format.
        String logTag = formatTag(tag);
        String logMessage = formatLog(message, args);
        Throwable throwable = getThrowableToLog(args);

        if (logLevel.getValue() <= LogLevel.DEBUG.getValue()) {
            if (throwable != null) {
                Log.d(logTag, logMessage, throwable);
            } else {
                Log.d(logTag, logMessage);
            }
        }
    }
    
    static public void e(String tag, String message, Object... args) {
        if (StringUtils.isBlank(message)) {
            return;
        }

        String logTag = formatTag(tag);
        String logMessage = formatLog(message, args);
        Throwable throwable = getThrowableToLog(args);

        if (logLevel.getValue() <= LogLevel.ERROR.getValue()) {
            if (throwable != null) {
                Log.e(logTag, logMessage, throwable);
            } else {
                Log.e(logTag, logMessage);
            }
        }
    }

    /**
     * With no arguments the text is returned as given, so a message holding a literal % and no
     * arguments is never parsed. With arguments, a mismatch such as "code[%d]" given a String
     * throws inside String.format and is swallowed, and the unformatted text is returned.
     * Locale.US keeps numbers in ASCII digits on every device locale.
     */
    @VisibleForTesting static String formatLog(String format, Object... args) {
        if (args != null && args.length > 0) {
            try {
                format = String.format(Locale.US, format, args);
            } catch (Exception ex) {
                // on a formatting error the unformatted message is logged
            }
        }
        return format;
    }
    
    /**
     * A blank tag yields just the prefix; "Foo" becomes "gfp_sdk_Foo".
     */
    @VisibleForTesting static String formatTag(String tag) {
        return StringUtils.isBlank(tag) ? GFP_LOG_TAG_PREFIX : GFP_LOG_TAG_PREFIX + tag;
    }

    /**
     * Only the last argument is checked. A Throwable there is still passed to the formatter as
     * well, so d(tag, "failed %s", ex) puts ex's text in the message and also attaches its stack
     * trace.
     */
    @VisibleForTesting static Throwable getThrowableToLog(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }

        Object throwable = args[args.length - 1];
        if (throwable instanceof Throwable) {
            return (Throwable) throwable;
        } else {
            return null;
        }
    }

    static public void i(String tag, String message, Object... args) {
        if (StringUtils.isBlank(message)) {
            return;
        }

        String logTag = formatTag(tag);
        String logMessage = formatLog(message, args);
        Throwable throwable = getThrowableToLog(args);

        if (logLevel.getValue() <= LogLevel.INFO.getValue()) {
            if (throwable != null) {
                Log.i(logTag, logMessage, throwable);
            } else {
                Log.i(logTag, logMessage);
            }
        }
    }
    
    static public void v(String tag, String message, Object... args) {
        if (StringUtils.isBlank(message)) {
            return;
        }

        String logTag = formatTag(tag);
        String logMessage = formatLog(message, args);
        Throwable throwable = getThrowableToLog(args);

        if (logLevel.getValue() <= LogLevel.VERBOSE.getValue()) {
            if (throwable != null) {
                Log.v(logTag, logMessage, throwable);
            } else {
                Log.v(logTag, logMessage);
            }
        }
    }
    
    static public void w(String tag, String message, Object... args) {
        if (StringUtils.isBlank(message)) {
            return;
        }

        String logTag = formatTag(tag);
        String logMessage = formatLog(message, args);
        Throwable throwable = getThrowableToLog(args);

        if (logLevel.getValue() <= LogLevel.WARN.getValue()) {
            if (throwable != null) {
                Log.w(logTag, logMessage, throwable);
            } else {
                Log.w(logTag, logMessage);
            }
        }
    }
    
    static public void wtf(String tag, String message, Object... args) {
        if (StringUtils.isBlank(message)) {
            return;
        }

        String logTag = formatTag(tag);
        String logMessage = formatLog(message, args);
        Throwable throwable = getThrowableToLog(args);

        // ASSERT is the highest level, so every LogLevel value passes this check and wtf writes
        // whatever the threshold is.
        if (logLevel.getValue() <= LogLevel.ASSERT.getValue()) {
            if (throwable != null) {
                Log.wtf(logTag, logMessage, throwable);
            } else {
                Log.wtf(logTag, logMessage);
            }
        }
    }

}
