/*
 * Formats throwables and stack frames into compact one-line strings for logging. formatTrace
 * renders a frame as Class::method.line. getStackTrace joins the top frames of one throwable.
 * getFormattedStackTrace walks the cause chain, adding each level's trace. getFullMessage joins
 * the toString values along the cause chain. The default overloads keep 5 frames and 4 cause
 * levels.
 */
package com.nhn.android.navertv.base.utils;

import com.nhn.android.navertv.base.utils.apache.ArrayUtils;

public class LogUtils {

    public static final int DEFAULT_THROWABLE_STACK_TRACE_COUNT = 5;
    public static final int DEFAULT_MAX_INTERNAL_CAUSE_DEPTH = 4;

    public static String formatTrace(final StackTraceElement stackTraceElement) {
        if (stackTraceElement == null) {
            return "";
        }
        final String className = stackTraceElement.getClassName();
        if (StringUtils.isBlank(className)) {
            return "";
        }

        final int lastDotIndex = className.lastIndexOf(".");
        if (lastDotIndex == -1 || lastDotIndex >= className.length() - 1) {
            return "";
        }

        return className.substring(lastDotIndex + 1) + "::" + stackTraceElement.getMethodName() + "." + stackTraceElement.getLineNumber();
    }

    public static String getFormattedStackTrace(final Throwable throwable) {
        return getFormattedStackTrace(throwable, DEFAULT_THROWABLE_STACK_TRACE_COUNT, DEFAULT_MAX_INTERNAL_CAUSE_DEPTH);
    }

    public static String getFullMessage(Throwable throwable) {
        final int maxInternalCauseDepth = DEFAULT_MAX_INTERNAL_CAUSE_DEPTH;
        return getFullMessage(throwable, maxInternalCauseDepth);
    }

    /**
     * Keeps at most maxTraceCount frames from the top and prints them in reverse, so frames [f0,
     * f1, f2] with maxTraceCount 2 give "f1 > f0", where f0 is the frame in which the throwable
     * was created. maxTraceCount must be at least 1, since a smaller value makes the first index
     * negative.
     */
    public static String getStackTrace(final Throwable throwable, int maxTraceCount) {
        if (throwable == null) {
            return "";
        }
        final StackTraceElement[] stackTrace = throwable.getStackTrace();
        if (ArrayUtils.isEmpty(stackTrace)) {
            return "";
        }
        maxTraceCount = Math.min(maxTraceCount, stackTrace.length);
        final StringBuilder builder = new StringBuilder(formatTrace(stackTrace[maxTraceCount - 1]));
        for (int countDown = maxTraceCount - 2; countDown >= 0; countDown--) {
            builder.append(" > ").append(formatTrace(stackTrace[countDown]));
        }
        return builder.toString();
    }

    /**
     * Each level appends "(n). cause : <throwable>, trace : <frames>", plus " -> " when a cause
     * follows. The walk stops when there is no cause or after maxInternalCauseDepth levels, and a
     * depth of 0 or less gives "".
     */
    public static String getFormattedStackTrace(Throwable throwable, int maxTraceCount, int maxInternalCauseDepth) {
        final StringBuilder builder = new StringBuilder();
        if (throwable == null) {
            return builder.toString();
        }
        int internalCount = 0;
        while (maxInternalCauseDepth-- > 0) {
            builder.append("(").append(++internalCount).append("). ");
            builder.append("cause : ").append(throwable);
            builder.append(", trace : ").append(getStackTrace(throwable, maxTraceCount));
            if (throwable.getCause() != null) {
                throwable = throwable.getCause();
                builder.append(" -> ");
            } else {
                break;
            }
        }
        return builder.toString();
    }

    /**
     * Recurses down the cause chain as "outer <- inner <- ..." with at most maxInternalCauseDepth
     * + 1 throwables. It stops early when a cause has the same class as its throwable, so an
     * IOException caused by an IOException prints only the outer one.
     */
    public static String getFullMessage(Throwable throwable, int maxInternalCauseDepth) {
        if (maxInternalCauseDepth < 0) {
            return "";
        }
        if (throwable == null) {
            return "";
        }

        final Throwable cause = throwable.getCause();
        if (cause == null) {
            return throwable.toString();
        }
        if (cause.getClass() == throwable.getClass()) {
            return throwable.toString();
        }

        return throwable + " <- " + getFullMessage(cause, maxInternalCauseDepth - 1);
    }
}
