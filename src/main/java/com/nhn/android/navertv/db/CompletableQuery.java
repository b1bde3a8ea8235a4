/*
 * Runs a query that returns no result on a worker thread and posts the outcome to the main
 * executor. onComplete is posted after executeQuery returns normally; otherwise onFailure is
 * posted, followed by an error log.
 */
package com.nhn.android.navertv.db;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.nhn.android.navertv.asynctask.AppExecutors;
import com.nhn.android.navertv.statistics.log.NLogger;

public abstract class CompletableQuery implements Runnable{
    public static final String TAG = CallableQuery.class.getSimpleName();

    @WorkerThread
    public abstract void executeQuery();

    @MainThread
    public abstract void onComplete();

    @MainThread
    public void onFailure(@NonNull Throwable error) { }

    private void deliverFailure(Throwable error){
        onFailure(error);

        NLogger.e(TAG, "run", "CompletableQuery error.", error);
    }

    @Override
    public final void run() {
        try{
            executeQuery();

            // If posting onComplete itself throws, the catch below posts a failure instead.
            AppExecutors.MAIN.execute(this::onComplete);
        }catch (Throwable error){
            AppExecutors.MAIN.execute(() -> deliverFailure(error));
        }
    }
}
