/*
 * Runs background work through the abstract doInBackgroundSafety and wraps the outcome in an
 * AsyncTaskResult, so anything thrown on the worker thread is returned as a value rather than
 * escaping. Subclasses implement only doInBackgroundSafety, and the final doInBackground pairs its
 * return value or its throwable into a single result object, which isTaskFailed then classifies.
 */
package com.nhn.android.navertv.asynctask;

import android.os.AsyncTask;

import g.a.h_2;

public abstract class DefaultAsyncTask<Params, Progress, Result>
        extends AsyncTask<Params, Progress, DefaultAsyncTask.AsyncTaskResult<Result>> {

    @SafeVarargs
    @Override
    protected final DefaultAsyncTask.AsyncTaskResult<Result> doInBackground(Params... params) {
        Result result = null;
        Throwable throwable = null;
        try {
            result = doInBackgroundSafety(params);
        } catch (Throwable t) {
            // Catching Throwable rather than Exception means errors are returned as well; the
            // result stays null in that case.
            throwable = t;
        }
        return new DefaultAsyncTask.AsyncTaskResult<>(result, throwable);
    }

    protected abstract Result doInBackgroundSafety(Params... params) throws Throwable;

    public static class AsyncTaskResult<Result> {
        private final Result result;
        private final Throwable throwable;

        public AsyncTaskResult(Result result, Throwable throwable) {
            this.result = result;
            this.throwable = throwable;
        }

        @h_2
        public Result getResult() {
            return result;
        }

        @h_2
        public Throwable getThrowable() {
            return throwable;
        }

        public boolean isTaskFailed() {
            // Failure depends only on the throwable, so a task that succeeds but returns null
            // still counts as completed.
            return (throwable != null);
        }

        @Override
        public String toString() {
            return "AsyncTaskResult{" +
                    "result=" + result +
                    ", throwable=" + throwable +
                    '}';
        }
    }

    public interface Callback<Result> {
        void onTaskCompleted(Result result);
        void onTaskFailed(Result result, Throwable throwable);
    }
}
