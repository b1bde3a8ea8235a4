/*
 * Buffers logged events and writes them one at a time through an EventWriter, with a scheduler
 * deciding when writing may run. log() appends to pendingEvents and posts WHAT_DRAIN; on the
 * handler's thread, the drain moves events into queue, evicting head events when it is full, and
 * then calls scheduleIfIdle. When the scheduler reports SATISFIED_CONSTRAINTS, WHAT_FLUSH runs
 * flushQueue, which writes and removes head events and then cancels the scheduler. Failed writes
 * retry after retryDelayMillis until the queue's retry count reaches retryLimit; then, like
 * evicted events, they go to fallbackLogger and onWriteFailed.
 */
package com.naver.android.nlog;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.naver.android.nlog.error.NLogErrorCode;
import com.naver.android.nlog.error.NLogException;
import com.naver.android.nlog.error.NLogQueueLimitExceedException;
import com.naver.android.nlog.error.NotEnoughAvailableSpaceException;

import java.io.IOException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

final class NLogDispatcher implements NLogger2 {
    private static final String TAG = "n";
    /**
     * 스레드를 구별하기 위한 카운터
     */
    private static int threadCounter = 0;

    /**
     * Handler Message for moving pending events to the queue
     */
    public static final int WHAT_DRAIN = 0;
    /**
     * Handler Message for flush
     */
    public static final int WHAT_FLUSH = 1;

    private final NLogger2.EventWriter writer;
    private HandlerThread workerThread;
    private Handler handler;
    private final EventQueue queue;
    private final NScheduler scheduler;
    private final NLogger2 fallbackLogger;
    /**
     * CopyOnWriteArrayList lets the notify loops iterate while listeners are added or removed.
     */
    private final List<NLogger2.NLogListener> listeners;

    private final boolean useWorkerThread;
    /**
     * Holds events between log() and the next drain; only drainPendingEvents takes events out of
     * it.
     */
    private final Queue<NLogEvent> pendingEvents;
    private final long retryDelayMillis;
    private final NScheduler.StateListener stateListener = state -> onSchedulerStateChanged(state);

    /**
     * 재시도 횟수 초과하면, 해당 로그는 삭제되고 재시도를하지 않는다.
     */
    private final int retryLimit;
    private final NLogConfig config;

    NLogDispatcher(NLogger2.EventWriter writer,
                   NScheduler scheduler,
                   EventQueue queue,
                   NLogConfig config,
                   NLogger2 fallbackLogger) {
        this.writer = writer;
        this.scheduler = scheduler;
        this.queue = queue;
        this.config = config;

        this.fallbackLogger = fallbackLogger;
        listeners = new CopyOnWriteArrayList<NLogger2.NLogListener>();
        // Only in debug mode does the work run on a dedicated HandlerThread; otherwise drains and
        // flushes run on the main looper.
        useWorkerThread = config.debug;
        retryLimit = config.retryLimit;
        // The flush interval doubles as the delay before a failed flush is retried.
        retryDelayMillis = config.flushIntervalMillis;
        pendingEvents = new LinkedBlockingQueue<NLogEvent>();

        // startWorker must come before scheduleIfIdle, because a scheduler that is already
        // satisfied makes it call flush, which posts to handler.
        scheduler.addListener(stateListener);
        startWorker();
        scheduleIfIdle();
    }

    @Override
    public void removeListener(NLogListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void addListener(NLogListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates and null are ignored, so a listener gets each notification once.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    @Override
    public int getPendingCount() {
        // Counts events still waiting for a drain as well as those already in queue.
        return queue.size() + pendingEvents.size();
    }

    /**
     * 로그를 대기 큐에 넣고, 핸들러에 큐로 옮기는 작업을 요청한다.
     */
    @Override
    public void log(NLogEvent nLogEvent) {
        pendingEvents.add(nLogEvent);
        if (useWorkerThread) {
            // In debug mode a dead worker is replaced before posting, since a handler on a quit
            // looper drops its messages. stopWorker also clears any delayed flush retry.
            if (!isWorkerAlive()) {
                stopWorker();
                startWorker();
            }
        }
        // Removing before sending keeps at most one drain message waiting, so a burst of log calls
        // leads to one drain that empties pendingEvents.
        handler.removeMessages(WHAT_DRAIN);
        handler.sendEmptyMessage(WHAT_DRAIN);
    }

    private Handler createHandler(Looper looper) {
        return new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case WHAT_DRAIN:
                    drainPendingEvents();
                    break;
                case WHAT_FLUSH:
                    flushQueue();
                    break;
                }
            }
        };
    }

    public void flush() {
        // This also drops a delayed retry, so an explicit flush runs at once instead of waiting
        // for it.
        handler.removeMessages(WHAT_FLUSH);
        handler.sendEmptyMessage(WHAT_FLUSH);
    }

    private void notifyError(final NLogException e) {
        for (NLogger2.NLogListener listener : listeners) {
            listener.onError(e);
        }
    }

    private void notifyWriteFailed(final NLogEvent nLogEvent, NLogException e) {
        for (NLogger2.NLogListener listener : listeners) {
            listener.onWriteFailed(nLogEvent, e);
        }
    }

    private void notifyWriteSucceed(final NLogEvent nLogEvent) {
        for (NLogger2.NLogListener listener : listeners) {
            listener.onWriteSucceed(nLogEvent);
        }
    }

    /**
     * Every dropped event ends here: it goes to fallbackLogger, which NLogFactory replaces with a
     * no-op logger when none is given, and then each listener gets onWriteFailed.
     */
    private void handleFailure(final NLogEvent nLogEvent, NLogException e) {
        // 대체 로거에 전달
        fallbackLogger.log(nLogEvent);
        // 실패 로그 대체 -> 수집하는 클라이언트가 받도록
        notifyWriteFailed(nLogEvent, e);
    }

    private void scheduleFlushRetry() {
        handler.removeMessages(WHAT_FLUSH);
        // Replacing any queued flush with a delayed one keeps a single retry timer under repeated
        // failures; it fires retryDelayMillis later, 30000 ms by default.
        handler.sendEmptyMessageDelayed(WHAT_FLUSH, retryDelayMillis);
    }

    /**
     * 전송 대기중인 로그를 큐로 옮기고 큐가 작업가능한 상태이면 스케줄러를 동작시킨다.
     */
    private void drainPendingEvents() {
        // Each event is removed from pendingEvents only at the bottom of the loop, after it was
        // added or reported, so getPendingCount still counts it in the meantime.
        while (!pendingEvents.isEmpty()) {
            final NLogEvent nLogEvent = pendingEvents.peek();
            if (nLogEvent == null) {
                pendingEvents.remove();
                continue;
            }

            if (ensureSpaceForEvent(nLogEvent)) {
                try {
                    queue.add(nLogEvent);
                } catch (NLogException e) {
                    handleFailure(nLogEvent, e);
                }
            } else {
                // False means no room could be made, so the new event itself is reported with
                // UNAVAILABLE_LOG_QUEUE and dropped.
                handleFailure(nLogEvent, new NLogException(NLogErrorCode.UNAVAILABLE_LOG_QUEUE));
            }

            pendingEvents.remove();
        }

        scheduleIfIdle();
    }

    private void flushQueue() {
        // The pass is bounded by the size at its start: with 3 queued events it runs at most 3
        // iterations, whatever happens to each. It also stops once the scheduler leaves
        // SATISFIED_CONSTRAINTS.
        int remainQueueCountInThisScheduling = queue.size();
        // 배터리 용량, 네트워크에 따라 flush 실행되도록 특정 횟수까지만 반복한다.
        while (scheduler.getState().isSatisfiedConstraints() && (remainQueueCountInThisScheduling-- > 0) && !queue.isEmpty()) {
            final NLogEvent nLogEvent;
            try {
                nLogEvent = queue.peek();
            } catch (NLogException peekEx) {
                // Example with retryLimit 5: at a retry count of 5 or more the unreadable head is
                // discarded and the pass goes on; below 5 the pass ends with a delayed retry.
                if (queue.getRetryCount() >= retryLimit) {
                    try {
                        // 데이터 파기하고 넘어감
                        queue.remove();
                        notifyError(new NLogException(NLogErrorCode.FLUSH_PEEK_RETRY_EXCEED_REMOVE_SUCCEED));
                        continue;
                    } catch (NLogException e) {
                        notifyError(new NLogException(NLogErrorCode.FLUSH_PEEK_RETRY_EXCEED_REMOVE_FAILED,
                                "failed to remove. peekedLogEvent is null", peekEx));
                        // 재시도
                        scheduleFlushRetry();
                        return;
                    }
                }
                // 맥시멈 retry가 도달될 때까지 재시도
                notifyError(new NLogException(NLogErrorCode.FLUSH_FAILED_PEEK_FAILED, "failed to peek.", peekEx));
                scheduleFlushRetry();
                return;

            }

            // A null head is removed without being written or reported.
            if (nLogEvent == null) {
                try {
                    queue.remove();
                } catch (NLogException e) {
                    // 큐 꼬임으로 체크
                    notifyError(new NLogException(NLogErrorCode.FLUSH_FAILED_REMOVE_FAILED, "failed to remove. peekedLogEvent is null", e));
                    // 재시도
                    scheduleFlushRetry();
                    return;
                }

                continue;
            }

            NLogException nLogException = null;
            try {
                // On success, listeners are told first and the head is removed after; any
                // exception from write, not only IOException, is turned into an NLogException.
                boolean isSent = writer.write(nLogEvent);
                if (isSent) {
                    notifyWriteSucceed(nLogEvent);
                    try {
                        queue.remove();
                    } catch (NLogException e) {
                        notifyError(new NLogException(NLogErrorCode.FLUSH_WRITE_SUCCEED_REMOVE_FAILED));
                        scheduleFlushRetry();
                        return;
                    }
                } else {
                    nLogException = new NLogException(NLogErrorCode.FLUSH_FAILED_WRITE_FAILED, "failed to write.");
                }
            } catch (IOException e) {
                nLogException = new NLogException(NLogErrorCode.FLUSH_FAILED_WRITE_FAILED_IO_EXCEPTION,
                        "cause : IOException", e);
            } catch (Throwable e) {
                nLogException = new NLogException(NLogErrorCode.FLUSH_FAILED_WRITE_FAILED_UNKNOWN_ERROR,
                        "unexpected error", e);
            }
            if (nLogException != null) {
                // Example with retryLimit 5: at a retry count of 0 to 4 the error is reported and
                // the whole pass retries after retryDelayMillis, with the event still at the head;
                // at 5 or more the event is reported failed, removed, and the pass moves on. The
                // count is read from queue, and this class never changes it.
                if (queue.getRetryCount() < retryLimit) {
                    notifyError(nLogException);
                    scheduleFlushRetry();
                    return;
                }
                // 재시도 횟수가 초과된 경우에 data 미전송 알림
                handleFailure(nLogEvent, nLogException);
                try {
                    queue.remove();
                } catch (NLogException e) {
                    notifyError(new NLogException(NLogErrorCode.FLUSH_RETRY_EXCEED_REMOVE_FAILED, "failed to remove.", e));
                    scheduleFlushRetry();
                    return;
                }
            }
        }

        // The pass is done: the scheduler goes back to IDLE until the next drain schedules it.
        // Early returns for a retry skip this call, so the scheduler is left alone while a retry
        // is pending.
        if (scheduler.getState().isSatisfiedConstraints()) {
            scheduler.cancel();
        }
    }

    private void startWorker() {
        if (useWorkerThread) {
            workerThread = new HandlerThread(TAG + "::" + (threadCounter++));
            workerThread.start();
            handler = createHandler(workerThread.getLooper());
        } else {
            handler = createHandler(Looper.getMainLooper());
        }
    }

    private boolean isWorkerAlive() {
        // Called only when useWorkerThread is set, since workerThread is never assigned otherwise.
        if (!workerThread.isAlive()) {
            return false;
        }
        if (workerThread.isInterrupted()) {
            return false;
        }
        Thread.State threadState = workerThread.getState();
        if (threadState == Thread.State.TERMINATED) {
            return false;
        }
        return true;
    }

    private void onSchedulerStateChanged(NScheduler.State state) {
        // Only SATISFIED_CONSTRAINTS acts here; flush posts a message, so the write pass runs on
        // handler's looper and not inside the listener call.
        switch (state) {
        case SATISFIED_CONSTRAINTS:
            flush();
            break;
        }
    }

    private void stopWorker() {
        // Clears every waiting drain and flush, a delayed retry included; log() posts a fresh
        // drain right after the restart.
        handler.removeCallbacksAndMessages(null);
        if (useWorkerThread) {
            workerThread.quit();
        }
    }

    /**
     * Makes room by evicting head events until checkAvailableSpace passes, and reports each
     * evicted event as failed with the space exception. It tries at most as many evictions as
     * queue held on entry: with capacity 1000 and 1000 events, one eviction brings the size to 999
     * and the next check returns true. It returns false when that budget runs out or queue
     * empties, and also when the check throws anything else or a peek or remove fails, in which
     * case the new event is reported.
     */
    private boolean ensureSpaceForEvent(NLogEvent nLogEvent) {
        int remainQueueCountInThisScheduling = queue.size();
        while (true) {
            NLogException nLogException;
            NLogEvent peekEvent;
            try {
                queue.checkAvailableSpace(nLogEvent);
                return true;
            } catch (NLogQueueLimitExceedException e) {
                nLogException = e;
            } catch (NotEnoughAvailableSpaceException e) {
                nLogException = e;
            } catch (Throwable e) {
                handleFailure(nLogEvent, new NLogException(NLogErrorCode.UNEXPECTED_ERROR, "checkAvailableSpace", e));
                return false;
            }

            try {
                peekEvent = queue.peek();
            } catch (NLogException peekEx) {
                handleFailure(nLogEvent, peekEx);
                return false;
            }

            // A null head is still removed, but nothing is reported for it.
            if (peekEvent != null) {
                handleFailure(peekEvent, nLogException);
            }

            try {
                queue.remove();
            } catch (NLogException e) {
                handleFailure(nLogEvent, e);
                return false;
            }

            // 무한 루프를 막기 위한 조건이다.
            remainQueueCountInThisScheduling--;
            if (remainQueueCountInThisScheduling <= 0 || queue.size() <= 0) {
                break;
            }
        }

        return false;
    }

    /**
     * An IDLE scheduler is scheduled, and reports SATISFIED_CONSTRAINTS once its conditions hold.
     * A satisfied scheduler flushes right away. Other states need nothing.
     */
    private void scheduleIfIdle() {
        NScheduler.State state = scheduler.getState();
        switch (state) {
        case IDLE:
            scheduler.schedule();
            break;
        case SATISFIED_CONSTRAINTS:
            flush();
            break;
        }
    }
}
