/*
 * Wraps one executor service for database work. Query objects are queued without waiting. A
 * Callable is run while the caller waits for its result, with a time limit.
 */
package com.nhn.android.navertv.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.statistics.log.NLogger;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class RoomQueryExecutor implements Executor {
    public static final String TAG = RoomQueryExecutor.class.getSimpleName();
    private final ExecutorService diskIO;
    private static final long DEFAULT_TIME_OUT = 5000L;

    public RoomQueryExecutor(ExecutorService diskIO){
        this.diskIO = diskIO;
    }

    public <T> void execute(@NonNull CallableQuery<T> runnable) {
        diskIO.submit(runnable);
    }

    public void execute(@NonNull CompletableQuery runnable) {
        diskIO.submit(runnable);
    }

    /**
     * With no argument, tasks run one at a time on a single thread, in submission order.
     */
    public RoomQueryExecutor() {
        diskIO = Executors.newSingleThreadExecutor();
    }

    @Override
    public void execute(@NonNull Runnable command) {
        diskIO.submit(command);
    }

    @Nullable
    public <T> T execute(@NonNull Callable<T> callableTask) {
        return execute(callableTask, DEFAULT_TIME_OUT);
    }

    /**
     * Blocks the calling thread for up to timeOutMillis. A timeout, an interruption or an
     * exception from the task is logged and returns null, the same as a null result. A timed-out
     * task is not cancelled.
     */
    @Nullable
    public <T> T execute(@NonNull Callable<T> callableTask, long timeOutMillis) {
        Future<T> future = diskIO.submit(callableTask);
        T result = null;

        try {
            result = future.get(timeOutMillis, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            NLogger.e(TAG, "execute", "future.get() error", e);
        }

        return result;
    }
}
