/*
 * Executor that runs every command on the main thread: inline when the caller is already on it,
 * otherwise posted to a Handler bound to the main Looper.
 */
package com.nhn.android.navertv.base.asynctask;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * @return true if called on the main thread.
     */
    private boolean isCurrentMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    @Override
    public void execute(@NonNull Runnable command) {
        if (isCurrentMainThread()) {
            // Runs synchronously, before execute returns.
            command.run();
        } else {
            mainThreadHandler.post(command);
        }
    }
}
