/*
 * Shows a confirmation dialog whose text, button set and auto-dismiss flag are collected by
 * Builder, stored in the fragment arguments by newInstance, and read back into fields by
 * loadBundle. saveBundle writes the same keys. The custom view, listener and cancelable flag are
 * set on the instance in build and are not kept in the bundle. onViewCreated pushes each field
 * into the data binding, wires the buttons, then resizes the scroll area after the first measure.
 * Each button click calls the matching OnDialogListener method and then dismisses the dialog when
 * autoDismiss is set.
 */
package com.nhn.android.navertv.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.databinding.DialogConfirmBinding;
import com.nhn.android.navertv.listener.OnDialogListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.ObjectUtils;

public class ConfirmDialog extends BaseDialogFragment {

    /**
     * Bundle keys shared by newInstance, loadBundle and saveBundle. A value written under one key
     * must be read back under the same key.
     */
    private static final String ARGS_AUTO_DISMISS = "args_auto_dismiss";
    private static final String ARGS_BUTTON_TYPE = "args_button_type";
    private static final String ARGS_CHECK_MESSAGE = "args_check_message";
    private static final String ARGS_DESCRIPTION = "args_description";
    private static final String ARGS_MESSAGE = "args_message";
    private static final String ARGS_NEGATIVE_BUTTON_TEXT = "args_negative_button_text";
    private static final String ARGS_NEUTRAL_BUTTON_TEXT = "args_neutral_button_text";
    private static final String ARGS_POSITIVE_BUTTON_TEXT = "args_positive_button_text";
    private static final String ARGS_TITLE = "args_title";

    public static final String TAG = ConfirmDialog.class.getSimpleName();

    /**
     * The field starts false, but both Builder and loadBundle default it to true. In practice a
     * dialog made through Builder dismisses itself after any button click unless the caller turns
     * this off.
     */
    private boolean autoDismiss;
    private DialogConfirmBinding binding;
    /**
     * Text fields start as empty strings so the init methods have text to set even when no bundle
     * was loaded. loadBundle uses the same empty default for missing keys.
     */
    private CharSequence checkMessage = "";
    private CharSequence description = "";
    private DialogButtonType dialogButtonType = DialogButtonType.POSITIVE;
    /**
     * Set only in handlePositiveClick, and only when a listener exists. It stays false for
     * negative or neutral clicks.
     */
    private boolean isCheckedAgree;
    private OnDialogListener<ConfirmDialog> onDialogListener;
    /**
     * Not written to the bundle, so a new instance rebuilt only from its arguments has no custom
     * view and initView hides the container.
     */
    @Nullable
    private View view;
    private CharSequence message = "";
    private CharSequence title = "";
    private CharSequence negativeButtonText = "";
    private CharSequence neutralButtonText = "";
    private CharSequence positiveButtonText = "";

    /**
     * Flips the check box and copies the same selected state onto the positive button, so the
     * button's look follows the agreement choice.
     */
    private void toggleCheckButton(View view) {
        boolean selected = !binding.checkButton.isSelected();
        binding.checkButton.setSelected(selected);
        binding.positiveButton.setSelected(selected);
    }

    private void handlePositiveClick(View view) {
        if (onDialogListener != null) {
            // Read before the callback so the listener can query isCheckedAgree() from inside
            // onPositiveClick.
            isCheckedAgree = binding.checkButton.isSelected();
            onDialogListener.onPositiveClick(this);
        }

        // Dismissal comes after the callback, so the listener runs while the dialog is still
        // attached.
        if (autoDismiss) {
            dismissAllowingStateLoss();
        }
    }

    private void handleNegativeClick(View view) {
        if (onDialogListener != null) {
            onDialogListener.onNegativeClick(this);
        }

        if (autoDismiss) {
            dismissAllowingStateLoss();
        }
    }

    private void handleNeutralClick(View view) {
        if (onDialogListener != null) {
            onDialogListener.onNeutralClick(this);
        }

        if (autoDismiss) {
            dismissAllowingStateLoss();
        }
    }

    private void initButtonListener() {
        // The check box handler goes through a binding variable rather than a direct
        // setOnClickListener, so the layout decides which view receives it.
        binding.setOnCheckClickListener(OnSingleClickListener.wrap(view -> toggleCheckButton(view)));
        binding.positiveButton.setOnClickListener(OnSingleClickListener.wrap(view -> handlePositiveClick(view)));
        binding.negativeButton.setOnClickListener(OnSingleClickListener.wrap(view -> handleNegativeClick(view)));
        binding.neutralButton.setOnClickListener(OnSingleClickListener.wrap(view -> handleNeutralClick(view)));
    }

    private void initButtonText() {
        // A blank label falls back to R.string.confirm, and the negative label falls back to
        // R.string.cancel. The neutral button has no fallback and keeps empty text.
        binding.positiveButton.setText(StringUtils.isBlank(positiveButtonText)
                ? getString(R.string.confirm)
                : positiveButtonText);

        binding.negativeButton.setText(StringUtils.isBlank(negativeButtonText)
                ? getString(R.string.cancel)
                : negativeButtonText);

        binding.neutralButton.setText(StringUtils.isBlank(neutralButtonText)
                ? ""
                : neutralButtonText);
    }

    private void initButtonType() {
        // Maps the button type to the three visibility flags. For example, NEGATIVE_AND_POSITIVE
        // shows cancel and confirm, while ALL adds the neutral button. Any other constant hides
        // all three.
        switch (dialogButtonType) {
            case POSITIVE:
                binding.setShowNegativeButton(false);
                binding.setShowPositiveButton(true);
                binding.setShowNeutralButton(false);
                break;

            case NEGATIVE:
                binding.setShowNegativeButton(true);
                binding.setShowPositiveButton(false);
                binding.setShowNeutralButton(false);
                break;

            case NEGATIVE_AND_POSITIVE:
                binding.setShowNegativeButton(true);
                binding.setShowPositiveButton(true);
                binding.setShowNeutralButton(false);
                break;

            case ALL:
                binding.setShowNegativeButton(true);
                binding.setShowPositiveButton(true);
                binding.setShowNeutralButton(true);
                break;

            default:
                binding.setShowNegativeButton(false);
                binding.setShowPositiveButton(false);
                binding.setShowNeutralButton(false);
                break;
        }
    }

    /**
     * The check box is shown only for a non-blank check message.
     */
    private void initCheckMessage() {
        binding.checkText.setText(checkMessage);
        binding.setShowCheckBox(StringUtils.isNotBlank(checkMessage));

        // With no check message there is nothing to agree to, so the positive button starts
        // selected. With a check message it starts unselected until the user ticks the box.
        if (StringUtils.isBlank(checkMessage)) {
            binding.positiveButton.setSelected(true);
        }
    }

    private void initDescription() {
        binding.description.setText(description);
        binding.setShowDescription(StringUtils.isNotBlank(description));
    }

    private void initMessage() {
        binding.message.setText(message);
        binding.setShowMessage(StringUtils.isNotBlank(message));
    }

    private void initTitle() {
        binding.title.setText(title);
        binding.setShowTitle(StringUtils.isNotBlank(title));
    }

    /**
     * Clears the container before adding, so it never holds more than this one view, stretched to
     * fill the container.
     */
    private void initView() {
        if (view != null) {
            binding.viewContainer.removeAllViews();
            binding.viewContainer.addView(view, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
            ));
        }
        binding.setHasCustomView(view != null);
    }

    /**
     * Private, so instances come only from Builder.build. onViewCreated dismisses the dialog at
     * once if isStateValid() is false.
     */
    private static ConfirmDialog newInstance(Builder builder) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_BUTTON_TYPE, builder.dialogButtonType);
        bundle.putCharSequence(ARGS_TITLE, builder.title);
        bundle.putCharSequence(ARGS_MESSAGE, builder.message);
        bundle.putCharSequence(ARGS_DESCRIPTION, builder.description);
        bundle.putCharSequence(ARGS_CHECK_MESSAGE, builder.checkMessage);
        bundle.putCharSequence(ARGS_POSITIVE_BUTTON_TEXT, builder.positiveButtonText);
        bundle.putCharSequence(ARGS_NEGATIVE_BUTTON_TEXT, builder.negativeButtonText);
        bundle.putCharSequence(ARGS_NEUTRAL_BUTTON_TEXT, builder.neutralButtonText);
        bundle.putBoolean(ARGS_AUTO_DISMISS, builder.autoDismiss);

        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(bundle);
        dialog.setStateValid(true);
        return dialog;
    }

    /**
     * Caps the scroll view height once, on the first pre-draw after layout. For example, with a
     * screen height of 2000, a button container of 150 and an extra of 40, the maximum is
     * 2000*0.85-150-40 = 1510. Contents measured at 600 give 640, which is used as is. Contents of
     * 1800 give 1840, which is capped to 1510.
     */
    private void resizeScrollView(@NonNull View viewTreeObservingView) {
        viewTreeObservingView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int buttonContainerHeight = binding.buttonContainer.getMeasuredHeight();
                int screenHeight = DisplayUtils.getScreenHeight(getActivity());
                int extraHeight = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.confirm_dialog_message_bottom_padding);
                float marginPercent = 0.85F;
                // The float result is truncated toward zero by the int cast.
                int dialogMaxHeight = (int) (screenHeight * marginPercent - buttonContainerHeight - extraHeight);
                int contentsContainerHeight = viewTreeObservingView.getMeasuredHeight() + extraHeight;
                int scrollViewHeight = Math.min(dialogMaxHeight, contentsContainerHeight);
                // A zero or negative result, from a very short screen or tall buttons, leaves the
                // layout params unchanged.
                if (scrollViewHeight > 0) {
                    ViewGroup.LayoutParams params = binding.scrollView.getLayoutParams();
                    params.height = scrollViewHeight;
                    binding.scrollView.setLayoutParams(params);
                }
                // The listener removes itself so the resize runs only once. Returning false
                // cancels this frame so the next draw uses the new height.
                viewTreeObservingView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    /**
     * Collects dialog settings. The button type is fixed in the constructor, and autoDismiss and
     * cancelable default to true.
     */
    public static class Builder {

        private CharSequence checkMessage;
        private CharSequence description;
        private final DialogButtonType dialogButtonType;
        private OnDialogListener<ConfirmDialog> onDialogListener;
        private CharSequence message;
        private CharSequence title;
        private View view;
        private CharSequence positiveButtonText;
        private CharSequence negativeButtonText;
        private CharSequence neutralButtonText;

        private boolean autoDismiss = true;
        private boolean cancelable = true;

        public Builder() {
            this(DialogButtonType.POSITIVE);
        }

        public Builder(@NonNull DialogButtonType type) {
            dialogButtonType = type;
        }

        /**
         * Text and flags go through the bundle in newInstance. cancelable, view and listener are
         * applied straight to the new instance.
         */
        public ConfirmDialog build() {
            ConfirmDialog dialog = ConfirmDialog.newInstance(this);
            dialog.setCancelable(cancelable);
            dialog.view = view;
            dialog.onDialogListener = onDialogListener;
            return dialog;
        }

        /**
         * Unlike the other setters it returns nothing, so it cannot sit inside a chained call.
         */
        public void setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCheckMessage(CharSequence checkMessage) {
            this.checkMessage = checkMessage;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButtonText(CharSequence negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setNeutralButtonText(CharSequence neutralButtonText) {
            this.neutralButtonText = neutralButtonText;
            return this;
        }

        public Builder setOnDialogListener(OnDialogListener<ConfirmDialog> onDialogListener) {
            this.onDialogListener = onDialogListener;
            return this;
        }

        public Builder setPositiveButtonText(CharSequence positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setView(@Nullable View view) {
            this.view = view;
            return this;
        }

        /**
         * The resource overloads resolve the string at once through ResourceUtils, so the builder
         * stores the text rather than the id.
         */
        public Builder setDescription(@StringRes int descriptionResId) {
            this.description = ResourceUtils.getString(descriptionResId);
            return this;
        }

        public Builder setMessage(@StringRes int messageResId) {
            this.message = ResourceUtils.getString(messageResId);
            return this;
        }

        public Builder setNegativeButtonText(@StringRes int negativeButtonTextResId) {
            this.negativeButtonText = ResourceUtils.getString(negativeButtonTextResId);
            return this;
        }

        public Builder setNeutralButtonText(@StringRes int neutralButtonTextResId) {
            this.neutralButtonText = ResourceUtils.getString(neutralButtonTextResId);
            return this;
        }

        public Builder setPositiveButtonText(@StringRes int positiveButtonTextResId) {
            this.positiveButtonText = ResourceUtils.getString(positiveButtonTextResId);
            return this;
        }

        public Builder setTitle(@StringRes int titleResId) {
            this.title = ResourceUtils.getString(titleResId);
            return this;
        }
    }

    public boolean isCheckedAgree() {
        return isCheckedAgree;
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // A missing button type falls back to POSITIVE, missing texts to empty strings, and a
            // missing auto-dismiss flag to true. A null bundle leaves the field defaults in place.
            dialogButtonType = (DialogButtonType) ObjectUtils.defaultIfNull(bundle.getSerializable(ARGS_BUTTON_TYPE), DialogButtonType.POSITIVE);
            title = bundle.getCharSequence(ARGS_TITLE, "");
            message = bundle.getCharSequence(ARGS_MESSAGE, "");
            description = bundle.getCharSequence(ARGS_DESCRIPTION, "");
            checkMessage = bundle.getCharSequence(ARGS_CHECK_MESSAGE, "");
            positiveButtonText = bundle.getCharSequence(ARGS_POSITIVE_BUTTON_TEXT, "");
            negativeButtonText = bundle.getCharSequence(ARGS_NEGATIVE_BUTTON_TEXT, "");
            neutralButtonText = bundle.getCharSequence(ARGS_NEUTRAL_BUTTON_TEXT, "");
            autoDismiss = bundle.getBoolean(ARGS_AUTO_DISMISS, true);
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DialogConfirmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!isStateValid()) {
            dismissAllowingStateLoss();
            return;
        }

        // The scroll view is resized last, so the measured contents already include the title,
        // message, description, check box and custom view.
        initTitle();
        initMessage();
        initDescription();
        initCheckMessage();
        initButtonType();
        initButtonText();
        initButtonListener();
        initView();
        resizeScrollView(binding.contentsContainer);
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // Writes the same keys newInstance uses, so loadBundle can read either source.
            bundle.putSerializable(ARGS_BUTTON_TYPE, dialogButtonType);
            bundle.putCharSequence(ARGS_TITLE, title);
            bundle.putCharSequence(ARGS_MESSAGE, message);
            bundle.putCharSequence(ARGS_DESCRIPTION, description);
            bundle.putCharSequence(ARGS_CHECK_MESSAGE, checkMessage);
            bundle.putCharSequence(ARGS_POSITIVE_BUTTON_TEXT, positiveButtonText);
            bundle.putCharSequence(ARGS_NEGATIVE_BUTTON_TEXT, negativeButtonText);
            bundle.putCharSequence(ARGS_NEUTRAL_BUTTON_TEXT, neutralButtonText);
            bundle.putBoolean(ARGS_AUTO_DISMISS, autoDismiss);
        }
    }

}
