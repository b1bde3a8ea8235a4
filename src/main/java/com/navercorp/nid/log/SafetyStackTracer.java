/*
 * Static helpers that route exception and error reports to NidNeloManager.request. The
 * four-argument print also sends its exception on, while the request overloads send no exception,
 * and the four-argument request first joins class, method and error text into one message.
 */
package com.navercorp.nid.log;

import android.content.Context;

import androidx.annotation.Keep;

import com.navercorp.nid.nelo.NidNeloManager;

/**
 * stack trace 처리를 위한 wrapper class.
 * 
 * print() 는 예외의 메시지와 stack trace 를 읽기만 합니다. <BR>
 * request() 는 {@link NidNeloManager} 를 통해 전송을 요청합니다. <BR>
 */

@Keep
public class SafetyStackTracer {

    public static void print(String tag, Exception e) {
        print(tag, (Throwable) e);
    }

    public static void print(String message, Throwable t) {
        // A null throwable returns at once.
        if (t == null) {
            return;
        }

        String throwableMessage = t.getMessage();
        StackTraceElement[] stackTrace = t.getStackTrace();
        for (StackTraceElement element : stackTrace) {
            String line = element.toString();
            // do nothing.
        }
    }

    public static void print(String tag, Context context, String message, Exception exception) {
        print(tag, exception);
        NidNeloManager.request(context, message, exception);

    }

    public static void request(Context context, String what) {
        NidNeloManager.request(context, what, null);

    }

    /**
     * E.g. ("Foo", "bar", "failed") sends "Foo::bar() | failed".
     */
    public static void request(Context context, String className, String methodName, String errorMsg) {
        String msg;
        StringBuilder builder = new StringBuilder();
        builder.append(className);
        builder.append("::");
        builder.append(methodName);
        builder.append("() | ");
        builder.append(errorMsg);
        msg = builder.toString();

        request(context, msg);
    }
}
