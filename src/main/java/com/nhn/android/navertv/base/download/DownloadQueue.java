/*
 * Wraps an unbounded linked blocking deque as a queue of download entries that callers can also
 * push to the front, read without removing, pop, remove or iterate. An interrupt during a put or
 * take is logged as an error event and not rethrown. The caller therefore sees either an add that
 * silently did nothing or a null from pop.
 */
package com.nhn.android.navertv.base.download;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

public class DownloadQueue<T extends DownloadInfo> implements Iterable<T> {

    private static final String TAG = "com.nhn.android.navertv.base.download.DownloadQueue";

    /**
     * Unbounded, so putLast and putFirst never wait for space and throw only when the calling
     * thread is interrupted.
     */
    private final BlockingDeque<T> deque = new LinkedBlockingDeque<>();

    public void add(T downloadInfo) {
        try {
            // On interrupt the item is not enqueued; the failure is only logged, with the item
            // attached to the event.
            deque.putLast(downloadInfo);
        } catch (InterruptedException e) {
            NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::add", "error_log")
                            .addBaseInfo("DownloadQueue add failed")
                            .parseModel(downloadInfo)
                            .setThrowable(e).build());
        }
    }

    /**
     * Puts the item ahead of everything already queued, so it is the next one that peek and pop
     * return.
     */
    public void addFront(T downloadInfo) {
        try {
            deque.putFirst(downloadInfo);
        } catch (InterruptedException e) {
            NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::addFront", "error_log")
                            .addBaseInfo("DownloadQueue addFront failed")
                            .parseModel(downloadInfo)
                            .setThrowable(e).build());
        }
    }

    public void clear() {
        deque.clear();
    }

    boolean contains(T downloadInfo) {
        return deque.contains(downloadInfo);
    }

    public boolean isEmpty() {
        return deque.isEmpty();
    }

    public Iterator<T> iterator() {
        return deque.iterator();
    }

    @Nullable
    public T peek() {
        // Returns null on an empty queue instead of throwing, which matches the Nullable contract.
        if (deque.isEmpty()) {
            return null;
        }
        return deque.peek();
    }

    @Nullable
    public T pop() {
        // The empty check keeps take from waiting for an element on an empty queue; a null result
        // means the queue was empty or the thread was interrupted.
        if (deque.isEmpty()) {
            return null;
        }
        try {
            return deque.take();
        } catch (InterruptedException e) {
            NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::pop", "error_log")
                            .addBaseInfo("DownloadQueue pop failed")
                            .parseModel(null)
                            .setThrowable(e).build());
            return null;
        }
    }

    /**
     * Removes the first element equal to info by equals and reports whether one was found.
     */
    public boolean remove(T info) {
        return deque.remove(info);
    }
}
