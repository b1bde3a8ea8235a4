/*
 * Finds the device's maximum GL texture size by building a temporary EGL context on the serial
 * AsyncTask executor, then delivers the result to the callback through the main executor. A
 * successful result is cached in a static field, and later calls reuse it without touching EGL. If
 * the probe throws or returns 0, the callback gets 4096 and nothing is cached, so the next check
 * probes again.
 */
package com.nhn.android.navertv.base.gl;

import android.os.AsyncTask;

import com.nhn.android.navertv.base.asynctask.AppExecutors;
import com.nhn.android.navertv.base.statistics.log.NLogger;

import androidx.annotation.NonNull;
import annotation.PublicApi;

import java.util.concurrent.Callable;

/**
 * <pre>
 * 백그라운드에서 최대 TextureSize를 추출한다.
 * 편의를 위하여 간단하게 static으로 구성한다.
 * </pre>
 */
public class MaxTextureSizeChecker {

    private static class MaxTextureSizeCallable implements Callable<Integer> {
        @Override
        public Integer call() throws Exception {
            // try-with-resources closes the EGL objects even when initialize throws partway.
            try (EGLHelper instance = new EGLHelper()) {
                instance.initialize();
                return instance.queryMaxTextureSize();
            }
        }
    }

    private static final String TAG = "MaxTextureSizeChecker";

    /**
     * 0 marks "not yet probed"; updateMaxTextureSize never stores 0, so a failed probe stays
     * unset.
     */
    private static final int UNSET = 0;
    private static final int DEFAULT_MAX_TEXTURE_SIZE = 4096;
    /**
     * Static, so the cached value is shared by every checker instance.
     */
    private static int sMaxTextureSize;

    private static boolean isAlreadyChecked() {
        return sMaxTextureSize != UNSET;
    }

    private void notifyMaxTextureSizeCheck(final Callback callback, final int maxTextureSize) {
        AppExecutors.MAIN.execute(() -> callback.onMaxTextureSize(maxTextureSize));
    }

    private static void updateMaxTextureSize(final int maxTextureSize) {
        if (UNSET == maxTextureSize) {
            return;
        }

        sMaxTextureSize = maxTextureSize;
    }

    @PublicApi
    public void check(final @NonNull Callback callback) {
        if (isAlreadyChecked()) {
            notifyMaxTextureSizeCheck(callback, sMaxTextureSize);
            return;
        }

        // The serial executor runs probes one at a time, so several checks made before the cache
        // is filled each probe in turn.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            final MaxTextureSizeCallable callable = new MaxTextureSizeCallable();

            Integer textureSize = null;
            try {
                textureSize = callable.call();
            } catch (Throwable t) {
                NLogger.w(TAG, "check", "MaxTextureSizeCallable.call() failed. " + t, t, true);
                // nop. 보고 후 아래에서 기본값 처리됨.
            }

            // A probe that throws leaves textureSize null, and one that finds no context yields 0;
            // both report 4096 without caching it.
            if (textureSize == null || textureSize == 0) {
                notifyMaxTextureSizeCheck(callback, DEFAULT_MAX_TEXTURE_SIZE);
                return;
            }

            updateMaxTextureSize(textureSize);
            notifyMaxTextureSizeCheck(callback, textureSize);
        });
    }


    public interface Callback {
        /**
         *  메인 쓰레드에서 최대 텍스쳐 사이지가 결정된 것을 전달한다.
         */
        void onMaxTextureSize(int textureSize);
    }
}
