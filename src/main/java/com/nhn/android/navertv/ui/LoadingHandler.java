/*
 * Posts LoadingJob values through an Android Handler and hands each one back to the Callback when
 * its message is dispatched. send and sendDelayed key each message by the job's ordinal, so remove
 * cancels every pending message for that job, whether delayed or not.
 */
package com.nhn.android.navertv.ui;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

public class LoadingHandler {
    /**
     * Built without an explicit Looper, so messages are handled on the looper of the thread that
     * constructs this object.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A message whose obj is not a LoadingJob is reported as ERROR. With no callback,
            // returning false leaves the message unhandled.
            LoadingJob whatJob = LoadingJob.ERROR;
            if (msg.obj instanceof LoadingJob) {
                whatJob = (LoadingJob) msg.obj;
            }

            if (callback != null) {
                callback.handle(whatJob);
                return true;
            }
            return false;
        }

    });

    private final Callback callback;

    LoadingHandler(Callback callback) {
        this.callback = callback;
    }

    public void remove(LoadingJob loadingJob) {
        handler.removeMessages(loadingJob.ordinal());
    }

    public void send(LoadingJob loadingJob) {
        Message message = Message.obtain();
        message.what = loadingJob.ordinal();
        message.obj = loadingJob;
        handler.sendMessage(message);
    }

    public boolean sendDelayed(LoadingJob loadingJob, long delayedMillis) {
        Message message = Message.obtain();
        message.what = loadingJob.ordinal();
        message.obj = loadingJob;
        return handler.sendMessageDelayed(message, delayedMillis);
    }

    public interface Callback {
        void handle(@NonNull LoadingJob job);
    }
}
