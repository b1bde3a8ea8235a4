/*
 * Executor that runs each command on the Android main thread, either synchronously when the caller
 * is already on it or by posting to a Handler bound to the main Looper.
 */
package com.nhn.android.navertv.asynctask;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private boolean isCurrentMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    @Override
    public void execute(@NonNull Runnable command) {
        // Posted commands run later, after execute returns.
        if (isCurrentMainThread()) {
            command.run();
        } else {
            mainThreadHandler.post(command);
        }
    }
}
