/*
 * A thin wrapper around an unbounded LinkedBlockingDeque of download info. Items can be added at
 * the tail or the head, peeked or popped with null on empty, tested for, and removed by equality.
 * Interruptions during put or take are logged as errors instead of thrown.
 */
package com.nhn.android.navertv.download;

import androidx.annotation.Nullable;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;

import java.util.Iterator;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 다운로드 아이템을 넣어두는 큐. <br>
 * 단, 개별 인스턴스 필드에 대해 synchroniztion을 보장하지 않으므로 사용시 주의필요.
 * i.e) clear()직후 add()같은 경우 쓰레드간 순서가 보장되지 않아서 원하는 방식으로 처리되지 않을 수 있음.
 */
public class DownloadQueue<T extends DownloadInfo> {

    private static final String TAG = "com.nhn.android.navertv.download.DownloadQueue";
    /**
     * With no capacity bound, putLast and putFirst never wait for space.
     */
    private final BlockingDeque<T> deque;

    public DownloadQueue() {
        deque = new LinkedBlockingDeque<>();
    }

    public void add(T downloadInfo) {
        try {
            deque.putLast(downloadInfo);
        } catch (InterruptedException e) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::add", "error_log")
                    .addBaseInfo("DownloadQueue add failed")
                    .parseModel(downloadInfo)
                    .setThrowable(e)
                    .build());
        }
    }

    /**
     * Used to give an item priority, such as a paused or newly requested download that must run
     * next.
     */
    public void addFront(T downloadInfo) {
        try {
            deque.putFirst(downloadInfo);
        } catch (InterruptedException e) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::addFront", "error_log")
                    .addBaseInfo("DownloadQueue addFront failed")
                    .parseModel(downloadInfo)
                    .setThrowable(e)
                    .build());
        }
    }

    public void clear() {
        deque.clear();
    }

    /**
     * Matching uses equals, so a distinct DownloadItem instance that compares equal counts as
     * present.
     */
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
        if (deque.isEmpty()) {
            return null;
        } else {
            return deque.peek();
        }
    }

    @Nullable
    public T pop() {
        // take() would wait for an item, so an empty deque returns null here instead of blocking
        // the caller.
        if (deque.isEmpty()) {
            return null;
        }

        T downloadInfo = null;
        try {
            downloadInfo = deque.take();
        } catch (InterruptedException e) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::pop", "error_log")
                    .addBaseInfo("DownloadQueue pop failed")
                    .parseModel(downloadInfo)
                    .setThrowable(e)
                    .build());
        }
        return downloadInfo;
    }

    /**
     * Removes only the first element equal to the argument and reports whether one was found.
     */
    public boolean remove(T downloadInfo) {
        return deque.remove(downloadInfo);
    }
}
