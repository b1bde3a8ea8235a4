/*
 * Blocks the UI through a callback and unblocks either on request or after a timeout, all on the
 * main looper. A block message calls onBlocked and schedules an unblock arg1 ms later; any unblock
 * calls onUnblocked and drops every pending unblock. For example, sendBlockMessage(5000) followed
 * by sendUnblockMessage() after 1 s gives one onUnblocked at 1 s and none at 5 s.
 */
package com.nhn.android.navertv.base.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * UI 를 블럭해야 할 때, 블럭해주고 시간이 초과되면 자동으로 풀릴 수 있게 하기 위한 클래스.
 */
public class UiBlockTimeOutHandler {
    private static final int MESSAGE_BLOCK = 3000;
    private static final int MESSAGE_UNBLOCK = 3001;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_BLOCK:
                    callback.onBlocked();
                    handler.sendEmptyMessageDelayed(MESSAGE_UNBLOCK, msg.arg1);
                    return true;

                case MESSAGE_UNBLOCK:
                    callback.onUnblocked();
                    // Dropping pending unblocks keeps the scheduled timeout from calling
                    // onUnblocked a second time.
                    removeAllUnblockMessages();
                    return true;
            }

            return false;
        }
    });

    public UiBlockTimeOutHandler(Callback callback) {
        this.callback = callback;
    }

    private void removeAllUnblockMessages() {
        handler.removeMessages(MESSAGE_UNBLOCK);
    }

    public void sendBlockMessage(int timeOutMillis) {
        Message message = Message.obtain(handler, MESSAGE_BLOCK);
        message.arg1 = timeOutMillis;
        handler.sendMessage(message);
    }

    public void sendUnblockMessage() {
        handler.sendEmptyMessage(MESSAGE_UNBLOCK);
    }

    public interface Callback {
        void onBlocked();

        void onUnblocked();
    }
}
