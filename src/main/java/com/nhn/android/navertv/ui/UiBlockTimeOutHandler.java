/*
 * Runs a block/unblock cycle on the main thread. A block message calls onBlocked and schedules an
 * unblock after the given timeout. An unblock message calls onUnblocked and cancels any unblock
 * still queued.
 */
package com.nhn.android.navertv.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UiBlockTimeOutHandler {
    private static final int MESSAGE_BLOCK = 3000;
    private static final int MESSAGE_UNBLOCK = 3001;

    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MESSAGE_BLOCK:
                    callback.onBlocked();
                    // arg1 carries the timeout from sendBlockMessage. For example,
                    // sendBlockMessage(3000) unblocks 3000 ms later unless sendUnblockMessage runs
                    // first.
                    handler.sendEmptyMessageDelayed(MESSAGE_UNBLOCK, message.arg1);
                    break;
                case MESSAGE_UNBLOCK:
                    callback.onUnblocked();
                    // Dropping queued unblocks after handling one means an early
                    // sendUnblockMessage also cancels the pending timeout, so that timeout does
                    // not fire onUnblocked a second time.
                    removeAllUnblockMessages();
                    break;
                default:
                    return false;

            }
            return true;
        }
    });

    private final Callback callback;

    public UiBlockTimeOutHandler(Callback callback) {
        this.callback = callback;
    }

    private void removeAllUnblockMessages() {
        handler.removeMessages(MESSAGE_UNBLOCK);
    }

    public void sendBlockMessage(int timeOutMillis) {
        Message blockMessage = Message.obtain(handler, MESSAGE_BLOCK);
        blockMessage.arg1 = timeOutMillis;
        handler.sendMessage(blockMessage);
    }

    public void sendUnblockMessage() {
        handler.sendEmptyMessage(MESSAGE_UNBLOCK);
    }

    public interface Callback {
        void onBlocked();

        void onUnblocked();
    }
}
