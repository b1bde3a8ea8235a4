/*
 * Shows a non-cancelable guide with a paged image view and a page indicator, plus confirm and
 * cancel buttons. newInstance stores the listener on the instance and marks the state valid.
 * onViewCreated dismisses when that flag is not set, and otherwise builds the pager and then the
 * buttons. Each button calls the listener first and then dismisses. Nothing is saved to or loaded
 * from the bundle, so the listener lives only in the field.
 */
package com.nhn.android.navertv.base.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.DialogSdCardAccessGrantGuideBinding;
import com.nhn.android.navertv.base.listener.OnDialogListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.ui.adapter.SdCardAccessGuidePagerAdapter;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SdCardAccessDialog extends BaseDialogFragment {

	public static final String TAG = "SdCardAccessDialog";

	private DialogSdCardAccessGrantGuideBinding binding;
	private OnDialogListener<SdCardAccessDialog> onDialogListener;

	public static SdCardAccessDialog newInstance (OnDialogListener<SdCardAccessDialog> listener) {
		SdCardAccessDialog dialog = new SdCardAccessDialog();
		dialog.setOnDialogListener(listener);
		// Not cancelable, so the back key and outside taps do not close it; only the two buttons
		// do.
		dialog.setCancelable(false);
		dialog.setStateValid(true);

		return dialog;
	}

	private void setOnDialogListener (OnDialogListener<SdCardAccessDialog> onDialogListener) {
		this.onDialogListener = onDialogListener;
	}

	/**
	 * Width and height both come from dimension resources named for the guide image container.
	 */
	@Override protected int getDialogHeight () {
		return ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.sd_card_access_guide_image_container_height);
	}

	@Override protected int getDialogWidth () {
		return ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.sd_card_access_guide_image_container_width);
	}

	@Nullable @Override public View onCreateView (@NonNull LayoutInflater inflater,
											  @Nullable ViewGroup container,
											  @Nullable Bundle savedInstanceState) {
		binding = DialogSdCardAccessGrantGuideBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// When the state flag is not set, the dialog closes before any views are wired.
		if (!isStateValid()) {
			dismissAllowingStateLoss();
			return;
		}

		init();
	}

	//------------------------------ 부모 클래스 재정의 --------------------------------------------------//
	@Override protected void loadBundle (@Nullable Bundle bundle) {
		// do nothing
	}

	/**
	 * Nothing is saved, so a recreated instance has no listener and the buttons only dismiss.
	 */
	@Override protected void saveBundle (@Nullable Bundle bundle) {
		// do nothing
	}

	private void init () {
		initViewPager();
		initButton();
	}

	private void initButton () {
		// Cancel calls onNegativeClick before dismissing; the single-click wrapper guards against
		// repeated taps firing twice.
		binding.cancel.setOnClickListener(OnSingleClickListener.wrap(v -> {
			if (onDialogListener != null) {
				onDialogListener.onNegativeClick(SdCardAccessDialog.this);
			}
			dismissAllowingStateLoss();
		}));

		// Confirm calls onPositiveClick before dismissing, so the listener sees the dialog while
		// it is still attached.
		binding.confirm.setOnClickListener(OnSingleClickListener.wrap(v -> {
			if (onDialogListener != null) {
				onDialogListener.onPositiveClick(SdCardAccessDialog.this);
			}
			dismissAllowingStateLoss();
		}));
	}

	private void initViewPager () {
		SdCardAccessGuidePagerAdapter adapter = new SdCardAccessGuidePagerAdapter();
		binding.guideImageViewPager.setAdapter(adapter);
		// The indicator is tied to the pager after the adapter is set and starts at page 0.
		binding.guideImageViewPagerIndicator.setViewPager(binding.guideImageViewPager, 0);
	}

}
