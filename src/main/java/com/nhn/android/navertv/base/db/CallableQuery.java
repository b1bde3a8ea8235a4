/*
 * Runs a query on a worker thread and posts its outcome to the main executor. Subclasses supply
 * executeQuery and onResponse. run calls the query and then posts the result; if anything throws,
 * it posts onFailure instead, which runs before the error is logged.
 */
package com.nhn.android.navertv.base.db;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.navertv.base.asynctask.AppExecutors;
import com.nhn.android.navertv.base.statistics.log.NLogger;

public abstract class CallableQuery<T> implements Runnable {
    public static final String TAG = CallableQuery.class.getSimpleName();

    @WorkerThread
    @Nullable
    public abstract T executeQuery();

    @MainThread
    public abstract void onResponse(@Nullable T result);

    @MainThread
    public void onFailure(@NonNull Throwable error) { }

    private void deliverResponse(Object result){
        onResponse((T) result);
    }

    private void deliverFailure(Throwable error){
        onFailure(error);

        NLogger.e(TAG, "run", "CallableQuery error.", error);
    }

    @Override
    public final void run() {
        try{
            Object result = executeQuery();

            // A null result is still delivered, to onResponse, as a normal response.
            AppExecutors.MAIN.execute(() -> deliverResponse(result));
        }catch (Throwable error){

            AppExecutors.MAIN.execute(() -> deliverFailure(error));
        }
    }
}
