/*
 * Wraps one database job so its result reaches AppExecutors.MAIN: run calls executeQuery on the
 * worker thread, then posts onComplete on success. If anything is thrown, it posts onFailure and
 * logs the error instead.
 */
package com.nhn.android.navertv.base.db;

import com.nhn.android.navertv.base.asynctask.AppExecutors;
import com.nhn.android.navertv.base.statistics.log.NLogger;

import annotation.ExposedApi;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

public abstract class CompletableQuery implements Runnable {
  public static final String TAG = CallableQuery.class.getSimpleName();

  @ExposedApi
  public abstract void executeQuery();

  @Keep
  public abstract void onComplete();

  @Keep
  public void onFailure(@NonNull Throwable throwable) {
  }

  @Override
  public final void run() {
    try {
      executeQuery();
      AppExecutors.MAIN.execute(this::onComplete);
    } catch (Throwable t) {
      AppExecutors.MAIN.execute(() -> {
        onFailure(t);
        NLogger.e(TAG, "run", "CompletableQuery error.", t);
      });
    }
  }
}
