/*
 * Provides the NLogger2 components for the regular integrated log pipeline. These are an
 * IntegratedLogAction writer, a listener that logs the outcome of each write, a config with debug
 * on, two retries and a 10-second flush, a queue, and a ConnectivityScheduler. The queue persists
 * to "integrated.nlog" in the app's files directory, a file separate from the one
 * IntegratedErrorLogFactory uses. It becomes an in-memory queue if the file queue cannot be
 * opened. Failed writes and queue errors are reported at warning level.
 */
package com.nhn.android.navertv.base.statistics.log.integratedlog;

import androidx.annotation.NonNull;

import com.naver.android.nlog.ConnectivityScheduler;
import com.naver.android.nlog.FileLogQueue;
import com.naver.android.nlog.MemoryEventQueue;
import com.naver.android.nlog.NLogConfig;
import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogger2;
import com.naver.android.nlog.NScheduler;
import com.naver.android.nlog.EventQueue;
import com.naver.android.nlog.error.NLogException;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.statistics.log.NLogComponentFactory;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.FileUtils;

public class IntegratedLogFactory implements NLogComponentFactory {
    private static final String TAG = IntegratedLogFactory.class.getSimpleName();

    /**
     * 저장 최대 크기 제한
     */
    private static final long INTEGRATED_LOG_QUEUE_LIMIT_BYTES = 1 * 1024 * 1024; // 1MB

    /**
     * Passed as the third FileLogQueue argument, alongside the 1 MB byte limit.
     */
    private static final int INTEGRATED_LOG_MAXIMUM_FILE_SPLIT_SIZE = 10;       // 10개

    @NonNull
    @Override
    public NLogger2.EventWriter createAction() {
        return new IntegratedLogAction();
    }

    @NonNull
    @Override
    public NLogger2.NLogListener createCallback() {
        // Logger-level errors are dropped; only the result of each event write is logged.
        return new NLogger2.NLogListener() {
            // Only write results are logged; logger errors are not.
            @Override
            public void onError(NLogException e) {
            }

            @Override
            public void onWriteSucceed(@NonNull NLogEvent event) {
                // The message includes the full event toString with all record parts.
                NLogger.d(TAG, "onWriteSuccess", "[IntegratedLog] : " + event);
            }

            @Override
            public void onWriteFailed(@NonNull NLogEvent event, @NonNull NLogException e) {
                // Logged at warning level, unlike the error-level report in the error-log factory.
                NLogger.w(TAG, "onWriteFailed", "[IntegratedLog] : " + event, e);
            }
        };
    }

    @NonNull
    @Override
    public NLogConfig createConfiguration() {
        // Debug is always on, failed writes get two retries, and 10000 ms sets a 10-second flush
        // interval.
        return NLogConfig.builder()
                .setDebug(true)
                .setRetryLimit(2)
                .setFlushIntervalMillis(10000L)
                .build();
    }

    @NonNull
    @Override
    public EventQueue createLogQueue() {
        // Requires NGlobalApplication's context when called; the file is kept in app-private
        // internal storage.
        String path = NGlobalApplication.getContext().getFilesDir().getAbsolutePath() + "/integrated.nlog";

        EventQueue logQueue;
        try {
            // Any exception here is caught below, so a queue is always returned.
            logQueue = new FileLogQueue(path, INTEGRATED_LOG_QUEUE_LIMIT_BYTES, INTEGRATED_LOG_MAXIMUM_FILE_SPLIT_SIZE);
            NLogger.i(TAG, "createLogQueue", "Succeed to create integrated fileLogQueue. path : " + path +
                    "," + "log size" + " : " + logQueue.size() +
                    ", file size : " + FileUtils.getFileSizeByte(path));
        } catch (Exception e) {
            // Events added to this fallback are held by the queue object and are not written to
            // the path above.
            logQueue = new MemoryEventQueue();
            NLogger.e(TAG, "createLogQueue", "Failed to create integrated fileLogQueue. path : " + path + "file size : " + FileUtils.getFileSizeByte(path), e);
        }

        // Registered on whichever queue was chosen, so fallback queue errors are reported too.
        logQueue.addListener(new EventQueue.QueueListener() {
            // Only queue errors are logged; the queue's other events are not.
            @Override
            public void onEventAdded(NLogEvent event) {
            }

            @Override
            public void onEventRemoved(NLogEvent event) {
            }

            @Override
            public void onFlushed() {
            }

            @Override
            public void onFailed(NLogException e) {
            }

            @Override
            public void onCleared() {
            }

            @Override
            public void onError(@NonNull NLogException e) {
                NLogger.w(TAG, "onError", "[IntegratedLog] logQueue error", e);
            }
        });

        return logQueue;
    }

    @NonNull
    @Override
    public NScheduler createNScheduler() {
        // Uses the application context from NGlobalApplication.
        return new ConnectivityScheduler(NGlobalApplication.getContext());
    }
}
