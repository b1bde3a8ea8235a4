package com.nhn.android.navertv.base.statistics.log.integratedlog;

import androidx.annotation.NonNull;

import com.naver.android.nlog.ConnectivityScheduler;
import com.naver.android.nlog.FileLogQueue;
import com.naver.android.nlog.MemoryLogQueue;
import com.naver.android.nlog.NLogConfiguration;
import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NLogWriter;
import com.naver.android.nlog.NScheduler;
import com.naver.android.nlog.AppResources;
import com.naver.android.nlog.error.NLogException;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.statistics.log.NLogComponentFactory;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.FileUtils;

/**
 * Writer components for the integrated.nlog queue. It differs from IntegratedErrorLogFactory only
 * in file path, log prefix, and warning rather than error level for failures.
 */
public class IntegratedLogFactory implements NLogComponentFactory {
    private static final String TAG = IntegratedLogFactory.class.getSimpleName();

    /**
     * 저장 최대 크기 제한
     */
    private static final long INTEGRATED_LOG_QUEUE_LIMIT_BYTES = 1 * 1024 * 1024; // 1MB

    /**
     * Passed with the byte limit to FileLogQueue as its maximum number of split files.
     */
    private static final int INTEGRATED_LOG_MAXIMUM_FILE_SPLIT_SIZE = 10;       // 10개

    @NonNull
    @Override
    public NLogWriter.Action createAction() {
        return new IntegratedLogAction();
    }

    @NonNull
    @Override
    public NLogWriter.Callback createCallback() {
        return new NLogWriter.Callback() {
            @Override
            public void onWriteSucceed(@NonNull NLogEvent event) {
                NLogger.d(TAG, "onWriteSuccess", "[IntegratedLog] : " + event);
            }

            @Override
            public void onWriteFailed(@NonNull NLogEvent event, @NonNull NLogException e) {
                // Write failures are logged at warning level here.
                NLogger.w(TAG, "onWriteFailed", "[IntegratedLog] : " + event, e);
            }
        };
    }

    @NonNull
    @Override
    public NLogConfiguration createConfiguration() {
        return NLogConfiguration.builder()
                .setFlag(true)
                .setLevel(2)
                .setInterval(10000L)
                .build();
    }

    @NonNull
    @Override
    public AppResources createLogQueue() {
        // Own file in app-private storage, kept separate from integratederror.nlog so the two
        // writers never share a queue file.
        String path = NGlobalApplication.getContext().getFilesDir().getAbsolutePath() + "/integrated.nlog";

        AppResources logQueue;
        try {
            logQueue = new FileLogQueue(path, INTEGRATED_LOG_QUEUE_LIMIT_BYTES, INTEGRATED_LOG_MAXIMUM_FILE_SPLIT_SIZE);
            NLogger.i(TAG, "createLogQueue", "Succeed to create integrated fileLogQueue. path : " + path +
                    "," + "log size" + " : " + logQueue.size() +
                    ", file size : " + FileUtils.getFileSizeByte(path));
        } catch (Exception e) {
            // If the file queue cannot be opened, falls back to an in-memory queue so logging
            // continues. Events are then held only in memory.
            logQueue = new MemoryLogQueue();
            NLogger.e(TAG, "createLogQueue", "Failed to create integrated fileLogQueue. path : " + path + "file size : " + FileUtils.getFileSizeByte(path), e);
        }

        // The listener is attached after either branch, so both queue kinds report errors.
        logQueue.setListener(new AppResources.Listener() {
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
        return new ConnectivityScheduler(NGlobalApplication.getContext());
    }
}
