/*
 * Shows a loading message and, unless this is turned off, closes itself after a timeout. Builder
 * collects the message, timeout, cancelable flag and timeout listener. build calls newInstance,
 * which puts the message, timeout and enable flag into the arguments bundle, and then sets
 * cancelable and the listener directly on the instance. loadBundle restores those three values,
 * and onViewCreated schedules the timeout message and sets the text. When the message arrives, the
 * handler callback calls the listener and dismisses. Pending timeouts are cleared in show and
 * onDestroyView.
 */
package com.nhn.android.navertv.base.ui.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.base.databinding.DialogLoadingBinding;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class LoadingDialog extends BaseDialogFragment {

	public static final String TAG = "LoadingDialog";

	private static final String ARGS_MESSAGE         = "args_message";
	private static final String ARGS_TIMEOUT_MILLS   = "args_timeout_mills";
	private static final String ARGS_ENABLE_TIMEOUT  = "args_enable_timeout";
	/**
	 * 30 * 1000 = 30000 ms, which is 30 seconds.
	 */
	private static final long   DEFAULT_DISMISS_DELAY_MS = 30 * 1000;

	private DialogLoadingBinding binding;
	private CharSequence           message = "";
	private OnTimeOutListener      onTimeOutListener;

	private long                   timeoutMills = DEFAULT_DISMISS_DELAY_MS;
	private boolean                enableTimeOut = true;

	// 타임아웃 메세지를 위한 핸들러 메세지 식별자
	private static final int TIMEOUT_MESSAGE = 1234;


	// 지정한 시간이 지나면 타임아웃 리스너를 호출하고 다이얼로그를 닫음.
	private final Handler timeoutHandler = new Handler(new Handler.Callback() {
		// Returns true only for TIMEOUT_MESSAGE, so other messages are left unhandled.
		@Override public boolean handleMessage (Message msg) {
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

	@Nullable @Override public View onCreateView (@NonNull LayoutInflater inflater,
											  @Nullable ViewGroup container,
											  @Nullable Bundle savedInstanceState) {
		binding = DialogLoadingBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override public void onDestroyView () {
		// Removes any pending timeout so the callback cannot fire once the view is gone; the
		// binding is released after that.
		timeoutHandler.removeCallbacksAndMessages(null);
		binding = null;
		super.onDestroyView();
	}

	@Override
	public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Schedules the timeout from the moment the view is created; with the default timeoutMills
		// of 30000 the dialog closes about 30 seconds later.
		if (enableTimeOut) {
			timeoutHandler.sendEmptyMessageDelayed(TIMEOUT_MESSAGE, timeoutMills);
		}
		if (!isStateValid()) {
			dismissAllowingStateLoss();
			return;
		}

		init();
	}

	@Override protected void loadBundle (@Nullable Bundle bundle) {
		if (bundle != null) {
			// The fallback values match the Builder defaults, so a missing key behaves like an
			// unset builder field.
			message = bundle.getCharSequence(ARGS_MESSAGE, "");
			timeoutMills = bundle.getLong(ARGS_TIMEOUT_MILLS, DEFAULT_DISMISS_DELAY_MS);
			enableTimeOut = bundle.getBoolean(ARGS_ENABLE_TIMEOUT, true);
		}
	}

	@Override protected void saveBundle (@Nullable Bundle bundle) {
		if (bundle != null) {
			bundle.putCharSequence(ARGS_MESSAGE, message);
			bundle.putLong(ARGS_TIMEOUT_MILLS, timeoutMills);
			bundle.putBoolean(ARGS_ENABLE_TIMEOUT, enableTimeOut);
		}
	}

	private void init () {
		binding.loadingMessage.setText(message);
	}

	/**
	 * Returns without showing when the manager fails the validity check; otherwise it clears
	 * leftover timeout messages first, so a reshown instance starts with a fresh timer in
	 * onViewCreated.
	 */
	@Override public void show (@Nullable FragmentManager manager, String tag) {
		if (FragmentManagerUtils.isNotValid(manager)) {
			return;
		}
		timeoutHandler.removeCallbacksAndMessages(null);
		super.show(manager, tag);

	}

	@NonNull
	public static LoadingDialog newInstance (@NonNull LoadingDialog.Builder builder) {
		Bundle bundle = new Bundle();
		bundle.putCharSequence(ARGS_MESSAGE, builder.message);
		bundle.putLong(ARGS_TIMEOUT_MILLS, builder.timeoutMills);
		bundle.putBoolean(ARGS_ENABLE_TIMEOUT, builder.enableTimeOut);

		LoadingDialog dialog = new LoadingDialog();
		dialog.setArguments(bundle);
		dialog.setStateValid(true);

		return dialog;
	}

	public static class Builder {

		private CharSequence      message;
		private long              timeoutMills;
		private boolean           enableTimeOut;
		private boolean           cancelable;
		private OnTimeOutListener onTimeOutListener;

		/**
		 * Defaults: empty message, a 30-second timeout with timeout enabled, and cancelable.
		 */
		public Builder () {
			this.message = "";
			this.timeoutMills = DEFAULT_DISMISS_DELAY_MS;
			this.enableTimeOut = true;
			this.cancelable = true;
		}

		public Builder setMessage (CharSequence message) {
			this.message = message;
			return this;
		}

		/**
		 * The resource is resolved to text at call time, not when the dialog is shown.
		 */
		public Builder setMessage (@StringRes int resourceId) {
			this.message = ResourceUtils.getString(resourceId);
			return this;
		}

		public Builder setTimeoutMills (long dismissDelayMilliSeconds) {
			this.timeoutMills = dismissDelayMilliSeconds;
			return this;
		}

		public Builder setCancelable (boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setEnableTimeOut (boolean enableTimeOut) {
			this.enableTimeOut = enableTimeOut;
			return this;
		}

		public Builder setOnTimeOutListener (OnTimeOutListener onTimeOutListener) {
			this.onTimeOutListener = onTimeOutListener;
			return this;
		}

		/**
		 * The listener is assigned to the private field directly, since the bundle cannot carry
		 * it.
		 */
		public LoadingDialog build () {
			LoadingDialog dialog = LoadingDialog.newInstance(this);
			dialog.setCancelable(cancelable);
			dialog.onTimeOutListener = onTimeOutListener;
			return dialog;
		}
	}

	public interface OnTimeOutListener {
		void onTimeout ();
	}

}
