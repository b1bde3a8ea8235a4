package com.nhn.android.navertv.utils;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.utils.apache.ArrayUtils;

public class LogUtils {

    public static final int DEFAULT_THROWABLE_STACK_TRACE_COUNT = 5;
    public static final int DEFAULT_MAX_INTERNAL_CAUSE_DEPTH = 4;

    /**
     * Formats a frame as "Foo::bar.12" for class com.a.Foo, method bar, line 12. Returns "" when
     * there is no dot, or nothing after the last dot, so a class in the default package prints
     * nothing.
     */
    public static String formatTrace(StackTraceElement element) {

        if (element == null) {
            return "";
        }

        String className = element.getClassName();

        if (StringUtils.isBlank(className)) {
            return "";
        }

        int index = className.lastIndexOf(".");

        if (index == -1 || index >= className.length() - 1) {
            return "";
        }

        return className.substring(index + 1) + "::" + element.getMethodName() + "." + element.getLineNumber();
    }

    /**
     * 주어진 {@link Throwable}에서 스택트레이스를 추출한다. count 는 추출할 스택트레이스의 최대 라인 개수를 의미한다.
     *
     * @see #DEFAULT_THROWABLE_STACK_TRACE_COUNT
     */
    @NonNull
    public static String getStackTrace(Throwable throwable, int count) {

        if (throwable == null) {
            return "";
        }

        StackTraceElement[] elements = throwable.getStackTrace();

        if (ArrayUtils.isEmpty(elements)) {
            return "";
        }

        // count must be at least 1, because count - 1 is used as an index. It is capped at the
        // stack length.
        count = Math.min(count, elements.length);
        StringBuilder sb = new StringBuilder(formatTrace(elements[count - 1]));

        // Frames print from the outermost selected caller down to the throw site. With count 3 the
        // output is "e2 > e1 > e0".
        for (int i = count - 2; i >= 0; --i) {
            sb.append(" > ").append(formatTrace(elements[i]));
        }

        return sb.toString();
    }

    /**
     * 현재 Crash 의 최상위 레벨을 기준으로 depth 번째 까지의 cause 정보를 하나의 String 정보로 가져온다.
     * 각 cause 레벨에서의 Stack Trace 정보를 포함한다.
     */
    public static String getFormattedStackTrace(Throwable throwable) {

        return getFormattedStackTrace(throwable, DEFAULT_THROWABLE_STACK_TRACE_COUNT, DEFAULT_MAX_INTERNAL_CAUSE_DEPTH);
    }

    /**
     * 현재 Crash 의 최상위 레벨을 기준으로 depth 번째 까지의 cause 정보를 하나의 String 정보로 가져온다.
     * 각 cause 레벨에서의 Stack Trace 의 라인 개수는 traceCount 만큼 가져온다.
     */
    public static String getFormattedStackTrace(Throwable throwable, int traceCount, int depth) {

        StringBuilder sb = new StringBuilder();

        if (throwable == null) {
            return sb.toString();
        }

        int level = 0;
        String trace;

        // depth limits the number of levels, which also bounds cyclic cause chains. depth <= 0
        // yields "" even for a non-null throwable. Levels are numbered from 1.
        while (depth-- > 0) {
            trace = getStackTrace(throwable, traceCount);

            sb.append("(").append(++level).append("). cause : ").append(throwable).append(", trace : ").append(trace);

            if (throwable.getCause() == null) {
                break;
            }

            sb.append(" -> ");
            throwable = throwable.getCause();
        }

        return sb.toString();
    }

    public static String getFullMessage(Throwable e) {
        return getFullMessage(e, DEFAULT_MAX_INTERNAL_CAUSE_DEPTH);
    }

    /**
     * maxDepth 4 joins up to five throwables with " <- ". Past the limit the recursive part is
     * empty, so the text ends with " <- ".
     */
    public static String getFullMessage(Throwable throwable, int maxDepth) {

        if (maxDepth < 0) {
            return "";
        }

        if (throwable == null) {
            return "";
        }

        Throwable cause = throwable.getCause();

        if (cause == null) {
            return throwable.toString();
        }

        // If the cause has exactly the same class, the chain stops and the cause itself is not
        // printed.
        if (cause.getClass() == throwable.getClass()) {
            return throwable.toString();
        }

        return throwable + " <- " + getFullMessage(cause, maxDepth - 1);
    }
}
