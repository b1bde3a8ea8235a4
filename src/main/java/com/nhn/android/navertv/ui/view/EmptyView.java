/*
 * Placeholder for empty lists. A Type chooses the image, the message, and whether an action button
 * is shown, and button taps go to an optional Listener. As a StubViewHolder.Binder it takes a
 * Boolean error flag that hides the button while an error is visible. bind does nothing until a
 * type is set; create sets the type and match-parent layout params in one step.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewEmptyBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.ui.adapter.holder.StubViewHolder;
import com.nhn.android.navertv.utils.ResourceUtils;

public class EmptyView extends ConstraintLayout implements StubViewHolder.Binder<Boolean> {

	public enum Type {
		LIBRARY(R.drawable.empty_list, R.string.library_empty),
		DOWNLOAD(R.drawable.storage_empty, R.string.storage_empty),
		COUPON(R.drawable.empty_list, R.string.coupon_empty),
		PURCHASE_HISTORY(R.drawable.empty_list, R.string.purchase_history_empty),
		FAVORITE(R.drawable.storage_empty, R.string.favorite_empty);

		@DrawableRes
		private final int emptyDrawableResId;
		@StringRes
		private final int emptyStringResId;

		Type(@DrawableRes int emptyDrawableResId, @StringRes int emptyStringResId) {
			this.emptyDrawableResId = emptyDrawableResId;
			this.emptyStringResId = emptyStringResId;
		}

		/**
		 * Only LIBRARY offers the action button; every other type hides it.
		 */
		public boolean isButtonEnabled() {
			switch (this) {
				case LIBRARY:
					return true;
				default:
					return false;
			}
		}
	}

	public interface Listener {
		void onEmptyActionButtonClicked();
	}

	private ViewEmptyBinding binding;
	@Nullable
	private Listener listener;
	@Nullable
	private Type type;

	public EmptyView(Context context) {
		this(context, null);
	}

	public EmptyView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@Override
	public void bind(@Nullable Boolean isErrorVisible) {
		// Before setType, or when the flag is null, bind leaves the button as it was.
		if (type != null && isErrorVisible != null) {
			// LIBRARY with isErrorVisible false gives VISIBLE and with true gives GONE; other
			// types always give GONE.
			binding.emptyButton.setVisibility(type.isButtonEnabled() && !isErrorVisible ? VISIBLE : GONE);
			binding.executePendingBindings();
		}
	}

	public static EmptyView create(@NonNull Context context, @NonNull EmptyView.Type type) {
		EmptyView view = new EmptyView(context);
		view.setType(type);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	private void init(Context context) {
		binding = ViewEmptyBinding.inflate(LayoutInflater.from(context), this, true);
		binding.emptyButton.setOnClickListener(OnSingleClickListener.wrap(this::onEmptyButtonClick));
	}

	private void onEmptyButtonClick(View view) {
		if (listener != null) {
			listener.onEmptyActionButtonClicked();
		}
	}

	public void setEmptyButtonText(@NonNull String buttonText) {
		binding.emptyButton.setText(buttonText);
	}

	public void setListener(@Nullable Listener listener) {
		this.listener = listener;
	}

	public void setType(@NonNull Type type) {
		this.type = type;
		binding.emptyImage.setBackgroundResource(type.emptyDrawableResId);
		// All four margins are overwritten: types that use empty_list (LIBRARY, COUPON,
		// PURCHASE_HISTORY) get the right margin, and storage_empty types get 0, which clears a
		// margin left by an earlier type.
		if (binding.emptyImage.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) binding.emptyImage.getLayoutParams()).setMargins(
					0,
					0,
					type.emptyDrawableResId == R.drawable.empty_list ? ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.empty_list_drawable_right_margin) : 0,
					0
			);
		}
		binding.emptyMessage.setText(type.emptyStringResId);
		// Visibility is reset from the type alone, so an error state applied by bind is dropped
		// until bind runs again.
		binding.emptyButton.setVisibility(type.isButtonEnabled() ? VISIBLE : GONE);
	}

}
