/*
 * Runs a subclass's background work through AsyncTask and turns its outcome into an
 * AsyncTaskResult, so an exception never escapes the worker thread. doInBackground calls
 * doInBackgroundSafety and keeps either its return value or the thrown Throwable, which AsyncTask
 * then passes on as the task's result.
 */
package com.nhn.android.navertv.base.asynctask;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

public abstract class DefaultAsyncTask<Params, Progress, Result>
        extends AsyncTask<Params, Progress, DefaultAsyncTask.AsyncTaskResult<Result>> {

    public interface Callback<Result> {

        void onTaskCompleted(Result result);

        void onTaskFailed(Result defaultResult, Throwable throwable);
    }

    public static class AsyncTaskResult<Result> {
        private final Result result;
        private final Throwable throwable;

        public AsyncTaskResult(Result result, Throwable throwable) {
            this.result = result;
            this.throwable = throwable;
        }

        @Nullable
        public Result getResult() {
            return result;
        }

        @Nullable
        public Throwable getThrowable() {
            return throwable;
        }

        public boolean isTaskFailed() {
            // Failure is judged only by the throwable, so a null result with no throwable still
            // counts as success.
            return throwable != null;
        }

        @Override
        public String toString() {
            return "AsyncTaskResult{" +
                    "result=" + result +
                    ", throwable=" + throwable +
                    '}';
        }
    }

    @SafeVarargs
    @Override
    protected final AsyncTaskResult<Result> doInBackground(Params... params) {
        Result result;
        Throwable throwable;
        try {
            result = doInBackgroundSafety(params);
            throwable = null;
        } catch (Throwable e) {
            result = null;
            throwable = e;
        }
        return new AsyncTaskResult<>(result, throwable);
    }

    protected abstract Result doInBackgroundSafety(Params... params) throws Throwable;
}
