/*
 * Finds the GPU's maximum texture size once per process and hands it to callers on the main
 * executor. check answers at once from the cached static value when one is set. Otherwise it
 * queues detection on AsyncTask's serial executor, which builds a temporary EGL setup, queries the
 * size and closes the setup. If detection throws or returns 0, callers get 4096 but nothing is
 * cached, so the next check tries again.
 */
package com.nhn.android.navertv.gl;

import android.os.AsyncTask;

import androidx.annotation.d_2;
import androidx.annotation.NonNull;

import com.nhn.android.navertv.asynctask.AppExecutors;
import com.nhn.android.navertv.statistics.log.NLogger;

import java.util.concurrent.Callable;

public class MaxTextureSizeChecker {
    private static final String TAG = MaxTextureSizeChecker.class.getSimpleName();
    private static final int DEFAULT_MAX_TEXTURE_SIZE = 4096;
    private static final int UNSET = 0;
    private static int sMaxTextureSize = UNSET;

    public interface Callback {
        void onMaxTextureSize(int size);
    }

    private static class MaxTextureSizeCallable implements Callable<Integer> {
        @Override
        public Integer call() throws Exception {
            try (EGLHelper eglHelper = new EGLHelper()) {
                eglHelper.initialize();

                return eglHelper.queryMaxTextureSize();
            }
        }
    }

    // 최대 텍스처 크기를 조회하고, 실패하면 기본값을 전달
    private void detectMaxTextureSize(Callback callback) {
        Integer maxTextureSize = null;

        MaxTextureSizeCallable maxTextureSizeCallable = new MaxTextureSizeCallable();

        try {
            // Called directly rather than through an executor, since this code already runs on the
            // serial background thread.
            maxTextureSize = maxTextureSizeCallable.call();
        } catch (Throwable e) {
            NLogger.w(TAG, "check", "MaxTextureSizeCallable.call() failed. " + e, e, true);
        }

        if ((maxTextureSize == null) || (maxTextureSize == UNSET)) {
            notifyMaxTextureSizeCheck(callback, DEFAULT_MAX_TEXTURE_SIZE);
        } else {
            updateMaxTextureSize(maxTextureSize);
            notifyMaxTextureSizeCheck(callback, maxTextureSize);
        }
    }

    private static boolean isAlreadyChecked() {
        return sMaxTextureSize != UNSET;
    }

    private void notifyMaxTextureSizeCheck(final Callback callback, int size) {
        AppExecutors.MAIN.execute(() -> callback.onMaxTextureSize(size));
    }

    @d_2
    public void check(@NonNull Callback callback) {
        if (isAlreadyChecked()) {
            notifyMaxTextureSizeCheck(callback, sMaxTextureSize);

            return;
        }

        // Two checks made before a result is cached both queue detection, and the serial executor
        // runs them one after the other.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> detectMaxTextureSize(callback));
    }

    private static void updateMaxTextureSize(int size) {
        if (size == UNSET) {
            return;
        }

        sMaxTextureSize = size;
    }
}
