/*
 * Supplies the parts a log pipeline needs for integrated error events: IntegratedLogAction as the
 * sender, a callback that logs each write result, a fixed configuration, a queue kept under
 * "integratederror.nlog" in the app files directory, and a scheduler built from the application
 * context. createLogQueue first tries g_2 with that path, a 1 MiB limit and a split count of 10.
 * If that constructor throws, it falls back to h_2, so callers always get a queue. It matches
 * IntegratedLogFactory except for the file name and for logging failures at error level.
 */
package com.nhn.android.navertv.statistics.log.integratedlog;

import com.naver.android.nlog.NLogEvent;
import com.naver.android.nlog.NScheduler;
import com.naver.android.nlog.error.NLogException;
import com.naver.android.nlog.g_2;
import com.naver.android.nlog.h_2;
import com.naver.android.nlog.k;
import com.naver.android.nlog.l;
import com.naver.android.nlog.m;
import com.naver.android.nlog.p;
import com.naver.android.nlog.q;
import com.naver.android.nlog.s;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.statistics.log.NLogComponentFactory;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.storage.FileUtils;

public class IntegratedErrorLogFactory implements NLogComponentFactory {

    private static final String TAG = IntegratedErrorLogFactory.class.getSimpleName();

    /**
     * 1 * 1024 * 1024 = 1,048,576 bytes, passed to g_2 as its size limit.
     */
    private static final long INTEGRATED_LOG_QUEUE_LIMIT_BYTES = 1 * 1024 * 1024;
    private static final int INTEGRATED_LOG_MAXIMUM_FILE_SPLIT_SIZE = 10;

    @Override
    public k.a createAction() {
        return new IntegratedLogAction();
    }

    @Override
    public k.b createCallback() {
        return new k.b() {
            
            @Override
            public void onWriteFailed(NLogEvent event, NLogException exception) {
                NLogger.e(TAG, "onWriteFailed", "[IntegratedErrorLog] : " + event, exception);
            }

            @Override
            public void onWriteSucceed(NLogEvent event) {
                NLogger.d(TAG, "onWriteSuccess", "[IntegratedErrorLog] : " + event);
            }
            
            @Override
            public void onError(NLogException nLogException) {
            	// Hands the error and this callback to l.a instead of logging it here.
            	l.a(this, nLogException);
            }
        };
    }

    @Override
    public m createConfiguration() {
    	// The chain and its values are the same as in IntegratedLogFactory, so both pipelines
    	// share these settings.
    	m config = m.a()
                .d(true)
                .b(2)
                .c(10000)
                .a();
        return config;
    }

    @Override
    public q createLogQueue() {
        q queue;
        // A separate file name from IntegratedLogFactory's "integrated.nlog", so error events and
        // regular events never share a stored queue.
        final String nLogFilePath = NGlobalApplication.getContext().getFilesDir().getAbsolutePath() + "/integratederror.nlog";
        try {
            queue = new g_2(nLogFilePath,
                    INTEGRATED_LOG_QUEUE_LIMIT_BYTES, INTEGRATED_LOG_MAXIMUM_FILE_SPLIT_SIZE);
            NLogger.i(TAG, "createLogQueue", "Succeed to create integrated fileLogQueue. path : " + nLogFilePath + ",log size : " + queue.size()
                    + ", file size : " + FileUtils.getFileSizeByte(nLogFilePath));
        } catch (final Exception ioe) {
            queue = new h_2();
            NLogger.e(TAG, "createLogQueue", "Failed to create integrated fileLogQueue. path : " + nLogFilePath
                    + "file size : " + FileUtils.getFileSizeByte(nLogFilePath), ioe);
        }
        // The listener is attached after the try/catch, so whichever queue was built gets it.
        // Every method except onError forwards to p together with this listener.
        queue.c(new q.a() {
            @Override
            public void onError(NLogException nLogException) {
                NLogger.e(TAG, "onError", "[IntegratedErrorLog] logQueue error", nLogException);
            }

            @Override
            public void a(NLogEvent event) {
                p.a(this, event);
            }

            @Override
            public void b(NLogEvent event) {
                p.e(this, event);
            }

            @Override
            public void c(NLogException nLogException) {
                p.d(this, nLogException);
            }

            @Override
            public void d() {
                p.f(this);
            }

            @Override
            public void onCleared() {
                p.b(this);
            }
        });
        return queue;
    }

    @Override
    public NScheduler createNScheduler() {
        // Each call creates a new scheduler bound to the application context.
        return new s(NGlobalApplication.getContext());
    }

}
