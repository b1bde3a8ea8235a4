/*
 * Shows a guide that cannot be cancelled, with paged images and two buttons, and reports which
 * button was pressed to the listener given to newInstance. Once onViewCreated confirms the state
 * is valid, init attaches the pager adapter and indicator and then wires the buttons. Each button
 * notifies the listener, if there is one, and then dismisses the dialog.
 */
package com.nhn.android.navertv.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.DialogSdCardAccessGrantGuideBinding;
import com.nhn.android.navertv.listener.OnDialogListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.ui.adapter.SdCardAccessGuidePagerAdapter;
import com.nhn.android.navertv.utils.ResourceUtils;

public class SdCardAccessDialog extends BaseDialogFragment {

    public static final String TAG = SdCardAccessDialog.class.getSimpleName();

    private DialogSdCardAccessGrantGuideBinding binding;

    /**
     * Set only through newInstance and never saved to a Bundle, so a recreated dialog has no
     * listener and its buttons just close it.
     */
    private OnDialogListener<SdCardAccessDialog> onDialogListener;

    private void onCancelClick(View view) {
        if (this.onDialogListener != null) {
            this.onDialogListener.onNegativeClick(this);
        }

        dismissAllowingStateLoss();
    }

    private void onConfirmClick(View view) {
        if (this.onDialogListener != null) {
            this.onDialogListener.onPositiveClick(this);
        }

        dismissAllowingStateLoss();
    }

    private void init() {
        initViewPager();
        initButton();
    }

    private void initButton() {
        this.binding.cancel.setOnClickListener(OnSingleClickListener.wrap(this::onCancelClick));
        this.binding.confirm.setOnClickListener(OnSingleClickListener.wrap(this::onConfirmClick));
    }

    /**
     * The adapter is set before the indicator is bound to the pager, and the indicator starts at
     * page 0.
     */
    private void initViewPager() {
        SdCardAccessGuidePagerAdapter adapter = new SdCardAccessGuidePagerAdapter();
        this.binding.guideImageViewPager.setAdapter(adapter);

        this.binding.guideImageViewPagerIndicator.setViewPager(
                this.binding.guideImageViewPager,
                0
        );
    }

    /**
     * setCancelable(false) stops back presses and outside touches from closing the dialog, so only
     * cancel or confirm dismiss it. A null listener is accepted because both click handlers check
     * for it.
     */
    public static SdCardAccessDialog newInstance(
            OnDialogListener<SdCardAccessDialog> onDialogListener
    )
    {
        SdCardAccessDialog dialog = new SdCardAccessDialog();
        dialog.setOnDialogListener(onDialogListener);

        dialog.setCancelable(false);
        dialog.setStateValid(true);

        return dialog;
    }

    private void setOnDialogListener(OnDialogListener<SdCardAccessDialog> onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    /**
     * Nothing is carried through a Bundle; the dialog holds no state beyond its views and its
     * listener.
     */
    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {}

    @Override
    protected void saveBundle(@Nullable Bundle savedInstanceState) {}

    /**
     * Height and width are pixel sizes read from dimension resources through the dialog's context.
     */
    @Override
    protected int getDialogHeight() {
        return ResourceUtils.getDimensionPixelSize(
                getContext(),
                R.dimen.sd_card_access_guide_image_container_height
        );
    }

    @Override
    protected int getDialogWidth() {
        return ResourceUtils.getDimensionPixelSize(
                getContext(),
                R.dimen.sd_card_access_guide_image_container_width
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogSdCardAccessGrantGuideBinding.inflate(inflater, container, false);

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An invalid state dismisses the dialog before init, so neither the buttons nor the pager
        // are set up.
        if (!isStateValid()) {
            dismissAllowingStateLoss();
            return;
        }

        init();
    }
}
