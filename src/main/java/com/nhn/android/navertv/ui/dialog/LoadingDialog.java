/*
 * A loading dialog that shows a message and can close itself after a timeout. Builder collects the
 * message, the timeout, the timeout flag, the listener and cancelability. build passes the first
 * three through newInstance as arguments, which loadBundle and saveBundle keep, and sets the
 * listener and cancelability directly on the instance. onViewCreated posts a delayed message to
 * timeoutHandler; when the message arrives, the listener is told and the dialog dismisses. show
 * and onDestroyView clear pending messages, so a timeout left from an earlier view does not fire
 * against a new one.
 */
package com.nhn.android.navertv.ui.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.v0;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.databinding.DialogLoadingBinding;
import com.nhn.android.navertv.utils.ResourceUtils;

public class LoadingDialog extends BaseDialogFragment {

    public static final String TAG = LoadingDialog.class.getSimpleName();

    private static final String ARGS_MESSAGE = "args_message";

    private static final String ARGS_TIMEOUT_MILLS = "args_timeout_mills";

    private static final String ARGS_ENABLE_TIMEOUT = "args_enable_timeout";

    /**
     * Marks the timeout in timeoutHandler's queue; handleMessage ignores any other what value.
     */
    private static final int TIMEOUT_MESSAGE = 1234;

    /**
     * 30 * 1000 ms, so by default the dialog closes itself after thirty seconds.
     */
    private static final long DEFAULT_DISMISS_DELAY_MS = 30 * 1000;

    private DialogLoadingBinding binding;

    private CharSequence message = "";

    private long timeoutMills = DEFAULT_DISMISS_DELAY_MS;

    private boolean enableTimeOut = true;

    @Nullable
    private OnTimeOutListener onTimeOutListener;

    /**
     * Handler(Callback) binds to the looper of the thread that creates the dialog, so the timeout
     * callback runs on that thread.
     */
    private final Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning true marks the timeout as handled; returning false leaves any other
            // message to the default handling.
            if (msg.what == TIMEOUT_MESSAGE) {
                if (onTimeOutListener != null) {
                    onTimeOutListener.onTimeout();
                }
                dismissAllowingStateLoss();
                return true;
            }
            return false;
        }
    });

    private void init() {
        binding.loadingMessage.setText(message);
    }

    @v0
    public static LoadingDialog newInstance(@NonNull Builder builder) {
        Bundle args = new Bundle();
        args.putCharSequence(ARGS_MESSAGE, builder.message);
        args.putLong(ARGS_TIMEOUT_MILLS, builder.timeoutMills);
        args.putBoolean(ARGS_ENABLE_TIMEOUT, builder.enableTimeOut);

        LoadingDialog dialog = new LoadingDialog();
        dialog.setArguments(args);
        dialog.setStateValid(true);
        return dialog;
    }

    /**
     * The defaults match the field initializers, so absent keys give an empty message and an
     * enabled thirty-second timeout.
     */
    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            message = bundle.getCharSequence(ARGS_MESSAGE, "");
            timeoutMills = bundle.getLong(ARGS_TIMEOUT_MILLS, DEFAULT_DISMISS_DELAY_MS);
            enableTimeOut = bundle.getBoolean(ARGS_ENABLE_TIMEOUT, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLoadingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Passing null removes every pending callback and message, so the timeout cannot dismiss the
     * dialog after its view is gone.
     */
    @Override
    public void onDestroyView() {
        timeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The delay is timeoutMills from now. With setEnableTimeOut(false) nothing is posted, and
        // the dialog stays open until something else closes it.
        if (enableTimeOut) {
            timeoutHandler.sendEmptyMessageDelayed(TIMEOUT_MESSAGE, timeoutMills);
        }

        if (!isStateValid()) {
            dismissAllowingStateLoss();
            return;
        }

        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putCharSequence(ARGS_MESSAGE, message);
            bundle.putLong(ARGS_TIMEOUT_MILLS, timeoutMills);
            bundle.putBoolean(ARGS_ENABLE_TIMEOUT, enableTimeOut);
        }
    }

    /**
     * Clears any leftover timeout before the dialog is shown again; the new one is posted in
     * onViewCreated.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        timeoutHandler.removeCallbacksAndMessages(null);
        super.show(manager, tag);
    }

    // Sub class ====================================================================================
    public static class Builder {

        private CharSequence message = "";

        private long timeoutMills = DEFAULT_DISMISS_DELAY_MS;

        private boolean enableTimeOut = true;

        @Nullable
        private OnTimeOutListener onTimeOutListener;

        private boolean cancelable = true;

        /**
         * The listener is not part of the arguments, so only this instance holds it; an instance
         * recreated by the framework starts with the field null.
         */
        public LoadingDialog build() {
            LoadingDialog dialog = newInstance(this);
            dialog.setCancelable(cancelable);
            dialog.onTimeOutListener = onTimeOutListener;
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setEnableTimeOut(boolean enableTimeOut) {
            this.enableTimeOut = enableTimeOut;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the text right away through ResourceUtils, so the stored message is the string
         * itself rather than the resource id.
         */
        public Builder setMessage(@StringRes int resId) {
            this.message = ResourceUtils.getString(resId);
            return this;
        }

        public Builder setOnTimeOutListener(OnTimeOutListener onTimeOutListener) {
            this.onTimeOutListener = onTimeOutListener;
            return this;
        }

        public Builder setTimeoutMills(long timeoutMills) {
            this.timeoutMills = timeoutMills;
            return this;
        }

    }

    // Sub interface ================================================================================
    public interface OnTimeOutListener {
        void onTimeout();
    }

}
