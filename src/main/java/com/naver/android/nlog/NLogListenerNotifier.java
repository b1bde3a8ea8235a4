/*
 * Static helpers, one for each NLogListener callback, each taking a listener and the matching
 * event or exception; every body is empty, so a call has no effect.
 */
package com.naver.android.nlog;

import com.naver.android.nlog.error.NLogException;

public final class NLogListenerNotifier {

    public static void notifyError(NLogger2.NLogListener listener, final NLogException e) {
    }

    public static void notifyWriteFailed(NLogger2.NLogListener listener, NLogEvent nLogEvent, NLogException e) {
    }

    public static void notifyWriteSucceed(NLogger2.NLogListener listener, NLogEvent nLogEvent) {
    }
}
