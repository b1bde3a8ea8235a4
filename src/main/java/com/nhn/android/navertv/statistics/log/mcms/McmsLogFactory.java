/*
 * Supplies the MCMS logging components that the logging setup asks for. These are an NScheduler
 * made from the application context, a write callback that reports through NLogger, a
 * configuration from a fixed builder chain, McmsLogAction, and a log queue. The queue is created
 * over a path in the app's files directory with a size limit, a split count and McmsLogConverter.
 * If that throws, a queue made with no arguments takes its place.
 */
package com.nhn.android.navertv.statistics.log.mcms;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NScheduler;
import com.naver.android.nlog.error.NLogException;
import com.naver.android.nlog.g_2;
import com.naver.android.nlog.h_2;
import com.naver.android.nlog.k;
import com.naver.android.nlog.m;
import com.naver.android.nlog.q;
import com.naver.android.nlog.s;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.statistics.log.NLogComponentFactory;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.storage.FileUtils;

public class McmsLogFactory implements NLogComponentFactory {

    private static final String TAG = McmsLogFactory.class.getSimpleName();

    /**
     * 1024 × 1024 bytes, passed as the queue's byte limit together with the path.
     */
    private static final long MCMS_LOG_QUEUE_LIMIT_BYTES = 1024 * 1024;
    private static final int MCMS_LOG_MAXIMUM_FILE_SPLIT_SIZE = 10;



    @Override
    public NScheduler createNScheduler() {
        return new s(NGlobalApplication.getContext());
    }

    @Override
    public k.b createCallback() {
        return new k.b() {
            @Override
            public void onWriteFailed(NLogEvent nLogEvent, NLogException e) {
                // Failures are logged at warn level with the event and the exception; successes
                // only at debug level.
                NLogger.w(TAG, "onWriteFailed", "[MCMSLog] : " + nLogEvent, e);
            }

            @Override
            public void onWriteSucceed(NLogEvent nLogEvent) {
                NLogger.d(TAG, "onWriteSuccess", "[MCMSLog] : " + nLogEvent);
            }

            @Override
            public void onError(NLogException e) {
                // Delegates to the interface's default error handling.
                k.b.super.onError(e);
            }
        };
    }

    @Override
    public m createConfiguration() {
        return m.a()
                .d(true)
                .b(2)
                .c(10_000L)
                .a();
    }

    @Override
    public k.a createAction() {
        return new McmsLogAction();
    }

    /**
     * Mcms 로그 LogQueue를 생성한다.
     */
    @Override
    public q createLogQueue() {
        // The same fixed path in the app's files directory is used on every call.
        String queuePath = NGlobalApplication.getContext().getFilesDir().getAbsolutePath() + "/mcms.nlog";
        q logQueue;

        try {
            logQueue = new g_2(
                    queuePath,
                    MCMS_LOG_QUEUE_LIMIT_BYTES,
                    MCMS_LOG_MAXIMUM_FILE_SPLIT_SIZE,
                    new McmsLogConverter());

            NLogger.i(TAG, "createLogQueue", "Succeed to create mcms fileLogQueue. path : "+ queuePath
                    + ",log size : " + logQueue.size() + ", file size : " + FileUtils.getFileSizeByte(queuePath));
        } catch (Exception e) {
            // Any exception in the try block, including one from logQueue.size() or the file-size
            // query in the success log, switches to this argument-free queue.
            logQueue = new h_2();
            NLogger.e(TAG, "createLogQueue", "Failed to create mcms fileLogQueue. path : " + queuePath + "file size : " + FileUtils.getFileSizeByte(queuePath), e);
        }

        // The error listener is attached to whichever queue was created, so errors from either
        // kind are logged at warn level.
        logQueue.c(new q.a() {
            @Override
            public void onError(NLogException e) {
                NLogger.w(TAG, "onError", "[McmsLog] logQueue error", e);
            }
        });

        return logQueue;
    }
}
