/*
 * Assembles the components that send MCMS error logs. McmsLogAction posts each event, and a
 * callback logs every write success or failure through NLogger. Pending events go to a g_2 queue
 * that is given a file path under the app's files directory and uses McmsLogConverter. If that
 * queue cannot be built, an h_2 queue is used instead, so createLogQueue always returns a queue
 * with an error listener attached. The scheduler is built from the application context.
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

public class McmsErrorLogFactory implements NLogComponentFactory {
    private static final String TAG = McmsErrorLogFactory.class.getSimpleName();
    /**
     * Byte limit handed to the g_2 queue: 1024 * 1024 = 1,048,576 bytes.
     */
    private static final long MCMS_ERROR_LOG_QUEUE_LIMIT_BYTES = (long) 1024 * 1024;

    /**
     * Split count handed to the g_2 queue alongside the byte limit.
     */
    private static final int MCMS_ERROR_LOG_MAXIMUM_FILE_SPLIT_SIZE = 10;

    @Override
    public k.a createAction() {
        return new McmsLogAction();
    }

    @Override
    public k.b createCallback() {
        return new k.b() {
            @Override
            public void onWriteSucceed(NLogEvent logEvent) {
                NLogger.d(TAG, "onWriteSuccess", "[MCMSErrorLog] : " + logEvent);
            }

            @Override
            public void onWriteFailed(NLogEvent logEvent, NLogException exception) {
                NLogger.e(TAG, "onWriteFailed", "[MCMSErrorLog] : " + logEvent, exception);
            }
        };
    }

    @Override
    public m createConfiguration() {
        return m.a().d(true).b(2).c(10000).a();
    }

    @Override
    public q createLogQueue() {
        String path = NGlobalApplication.getContext().getFilesDir().getAbsolutePath() + "/mcmserror.nlog";
        q logQueue;

        try {
            // Any exception in this block is caught below, including one from the size lookups in
            // the success log, and it leads to the fallback queue.
            logQueue = new g_2(path, MCMS_ERROR_LOG_QUEUE_LIMIT_BYTES,
                MCMS_ERROR_LOG_MAXIMUM_FILE_SPLIT_SIZE, new McmsLogConverter());

            NLogger.i(TAG, "createLogQueue", "Succeed to create mcms fileLogQueue. path : " + path
                + ",log size : " + logQueue.size() + ", file size : " + FileUtils.getFileSizeByte(path));
        } catch (Exception ex) {
            // The fallback keeps logging available when the file-path queue fails; the failure log
            // still reads the file size at path.
            logQueue = new h_2();
            NLogger.e(TAG, "createLogQueue", "Failed to create mcms fileLogQueue. path : "
                + path + "file size : " + FileUtils.getFileSizeByte(path), ex);
        }

        // Attached after the try so that whichever queue was chosen reports its errors.
        logQueue.c(new q.a() {
            @Override
            public void onError(NLogException e) {
                NLogger.e(TAG, "onError", "[McmsErrorLog] logQueue error", e);
            }
        });

        return logQueue;
    }

    @Override
    public NScheduler createNScheduler() {
        return new s(NGlobalApplication.getContext());
    }
}
