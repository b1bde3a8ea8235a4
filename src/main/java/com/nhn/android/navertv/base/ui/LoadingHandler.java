/*
 * Wraps an Android Handler bound to the looper of the thread that builds it, so LoadingJob
 * messages reach the Callback on that thread in queue order. Each message's what is the job's
 * ordinal and its obj is the job, which lets remove cancel the pending messages of one job. A
 * message whose obj isn't a LoadingJob reaches the callback as ERROR.
 */
package com.nhn.android.navertv.base.ui;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

/** 로딩 잡 관리를 위한 핸들러. */
public class LoadingHandler {
    private final Callback callback;
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LoadingJob loadingJob = LoadingJob.ERROR;
            if (msg.obj instanceof LoadingJob) {
                loadingJob = (LoadingJob) msg.obj;
            }

            // With no callback this returns false, so the Handler treats the message as unhandled.
            if (callback != null) {
                callback.handle(loadingJob);
                return true;
            } else {
                return false;
            }
        }
    });

    LoadingHandler(Callback callback) {
        this.callback = callback;
    }

    public void remove(LoadingJob loadingJob) {
        // Matches on the ordinal only, e.g. remove(TIMEOUT) drops queued TIMEOUT messages and no
        // others.
        handler.removeMessages(loadingJob.ordinal());
    }

    public void send(LoadingJob loadingJob) {
        Message message = Message.obtain();
        message.what = loadingJob.ordinal();
        message.obj = loadingJob;
        handler.sendMessage(message);
    }

    public boolean sendDelayed(LoadingJob loadingJob, long delayMillis) {
        Message message = Message.obtain();
        message.what = loadingJob.ordinal();
        message.obj = loadingJob;
        return handler.sendMessageDelayed(message, delayMillis);
    }

    public interface Callback {
        void handle(@NonNull LoadingJob loadingJob);
    }
}
