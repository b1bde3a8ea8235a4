/*
 * Static helpers, one for each EventQueue.QueueListener callback (added, removed, flushed,
 * cleared, error and failed), each taking the listener plus any event or exception. Every body is
 * empty, so a call returns at once and the listener is never invoked.
 */
package com.naver.android.nlog;

import com.naver.android.nlog.error.NLogException;

public final class QueueListenerNotifier {

    public static void notifyEventAdded(final EventQueue.QueueListener listener, final NLogEvent nLogEvent) {
    }

    public static void notifyEventRemoved(final EventQueue.QueueListener listener, final NLogEvent nLogEvent) {
    }

    public static void notifyFlushed(final EventQueue.QueueListener listener) {
    }

    public static void notifyCleared(final EventQueue.QueueListener listener) {
    }

    public static void notifyError(final EventQueue.QueueListener listener, final NLogException e) {
    }

    public static void notifyFailed(final EventQueue.QueueListener listener, final NLogException e) {
    }
}
