/*
 * Queues Room work on one background thread, so queries run one at a time in submission order;
 * AppDatabase uses the shared DEFAULT instance. The Runnable and query overloads return at once,
 * while the Callable overloads block the caller until the result arrives.
 */
package com.nhn.android.navertv.base.db;

import com.nhn.android.navertv.base.statistics.log.NLogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class RoomQueryExecutor implements Executor {

  public static final String TAG = "RoomQueryExecutor";
  private final ExecutorService diskIO;

  static final RoomQueryExecutor DEFAULT = new RoomQueryExecutor();

  private static final long DEFAULT_TIME_OUT = 5000; /* 5 sec, DB 큐 대기 타임아웃 */

  public RoomQueryExecutor() {
    this(Executors.newSingleThreadExecutor());
  }

  public RoomQueryExecutor(ExecutorService diskIO) {
    this.diskIO = diskIO;
  }

  @Override
  public void execute(@NonNull Runnable runnable) {
    diskIO.submit(runnable);
  }

  @Nullable
  public <T> T execute(@NonNull Callable<T> task) {
    return execute(task, DEFAULT_TIME_OUT);
  }

  /**
   * 작업을 대기열에 넣고 결과를 받기 위해 지정한 시간만큼 대기한다.
   * 실패하거나 시간이 초과되면 null 을 반환한다.
   */
  @Nullable
  public <T> T execute(@NonNull Callable<T> task, long timoutMS) {
    // Blocks the caller for up to timoutMS. On a timeout, an interrupt or a thrown task, it logs
    // and returns null, which callers cannot tell apart from a task that returned null. Called
    // from a task already on this executor, it waits out the full timeout, because the single
    // thread is busy.
    final Future<T> future = diskIO.submit(task);
    try {
      return future.get(timoutMS, TimeUnit.MILLISECONDS);
    } catch (Throwable e) {
      NLogger.e(TAG, "execute", "future.get() error", e);
      return null;
    }
  }

  public <T> void execute(@NonNull CallableQuery<T> query) {
    diskIO.submit(query);
  }

  public void execute(@NonNull CompletableQuery query) {
    diskIO.submit(query);
  }
}
