/*
 * Base class for event queues. It keeps the queue's listeners, broadcasts each queue event to
 * them, and holds a retry count that subclasses increment and reset.
 */
package com.naver.android.nlog;

import com.naver.android.nlog.error.NLogException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class NLogQueueBase implements EventQueue {
    /**
     * Copy-on-write, and addListener ignores duplicates, so each listener hears each event once.
     */
    private final List<QueueListener> listeners  = new CopyOnWriteArrayList<>();
    /**
     * FileLogQueue increments this on each peek and resets it in remove, removeFirstFile and
     * clear.
     */
    private int count = 0;

    @Override
    public final void addListener(QueueListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public final int getRetryCount() {
        return count;
    }

    protected final void notifyAdded(NLogEvent nLogEvent) {
        for (QueueListener listener : listeners) {
            listener.onEventAdded(nLogEvent);
        }
    }

    protected final void notifyCleared() {
        for (QueueListener listener : listeners) {
            listener.onCleared();
        }
    }

    protected final void notifyError(NLogException e) {
        for (QueueListener listener : listeners) {
            listener.onError(e);
        }
    }

    /**
     * FileLogQueue uses this onFailed path for capacity exhaustion and onError for other problems.
     */
    protected final void notifyFailure(NLogException e) {
        for (QueueListener listener : listeners) {
            listener.onFailed(e);
        }
    }

    protected final void notifyRemoved(NLogEvent nLogEvent) {
        for (QueueListener listener : listeners) {
            listener.onEventRemoved(nLogEvent);
        }
    }

    protected final void notifyCompleted() {
        for (QueueListener listener : listeners) {
            listener.onFlushed();
        }
    }

    protected final void incrementCount() {
        count++;
    }

    protected final void resetCount() {
        count = 0;
    }
}
