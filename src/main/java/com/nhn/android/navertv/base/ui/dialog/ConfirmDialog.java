/*
 * Builds and shows a confirmation dialog whose title, message, description, optional agreement
 * check line, button set and button labels come from a Builder. Builder.build passes the texts,
 * button type and auto-dismiss flag through the fragment arguments via newInstance. loadBundle
 * reads those arguments back and saveBundle writes them again, while the custom view and the
 * OnDialogListener are assigned straight to fields and are never put in a bundle. onViewCreated
 * applies each setting to the DialogConfirmBinding, wires the buttons to the listener, then caps
 * the scroll area height before the first draw. A positive click copies the check state so the
 * listener can read it through isCheckedAgree.
 */
package com.nhn.android.navertv.base.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.databinding.DialogConfirmBinding;
import com.nhn.android.navertv.base.listener.OnDialogListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.apache.ObjectUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class ConfirmDialog extends BaseDialogFragment {

    public static final String TAG = "ConfirmDialog";

    /**
     * Argument keys shared by newInstance, loadBundle and saveBundle; a key changed in one of them
     * but not the others loses that value on reload.
     */
    private static final String ARGS_BUTTON_TYPE = "args_button_type";
    private static final String ARGS_TITLE = "args_title";
    private static final String ARGS_MESSAGE = "args_message";
    private static final String ARGS_DESCRIPTION = "args_description";
    private static final String ARGS_CHECK_MESSAGE = "args_check_message";
    private static final String ARGS_POSITIVE_BUTTON_TEXT = "args_positive_button_text";
    private static final String ARGS_NEGATIVE_BUTTON_TEXT = "args_negative_button_text";
    private static final String ARGS_NEUTRAL_BUTTON_TEXT = "args_neutral_button_text";
    private static final String ARGS_AUTO_DISMISS = "args_auto_dismiss";
    private DialogConfirmBinding binding;
    // dialog properties
    private DialogButtonType dialogButtonType = DialogButtonType.POSITIVE;
    /**
     * Defaults until loadBundle runs, which replaces each text with the stored value or an empty
     * string.
     */
    private CharSequence title = "";
    private CharSequence message = "";
    private CharSequence description = "";
    private CharSequence checkMessage = "";
    private CharSequence positiveButtonText = "";
    private CharSequence negativeButtonText = "";
    private CharSequence neutralButtonText = "";
    /**
     * Copied from the check button's selected state only when the positive button is clicked with
     * a listener set, just before onPositiveClick; false until then.
     */
    private boolean isCheckedAgree;
    /**
     * When true, each button click dismisses the dialog after the listener call; loadBundle treats
     * a missing key as true, matching the Builder default.
     */
    private boolean autoDismiss;
    /**
     * Custom content placed in viewContainer by initView; assigned only by Builder.build, so an
     * instance created without the Builder has none.
     */
    @Nullable
    private View view;
    /**
     * Assigned only by Builder.build and never bundled; when null, clicks still honour autoDismiss
     * but notify no one.
     */
    private OnDialogListener<ConfirmDialog> onDialogListener;


    private void initButtonListener() {
        binding.setOnCheckClickListener(OnSingleClickListener.wrap(view -> {
            // Toggles the check button and mirrors the new state onto the positive button, so the
            // positive button's selected state tracks agreement; the positive click handler below
            // does not test that state.
            boolean isSelected = !binding.checkButton.isSelected();
            binding.checkButton.setSelected(isSelected);
            binding.positiveButton.setSelected(isSelected);
        }));

        binding.positiveButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (onDialogListener != null) {
                isCheckedAgree = binding.checkButton.isSelected();
                onDialogListener.onPositiveClick(this);
            }

            // Dismissal runs after the listener returns, so the listener still works with a live
            // dialog; dismissAllowingStateLoss does not throw if the host state was already saved.
            if (autoDismiss) {
                dismissAllowingStateLoss();
            }
        }));
        binding.negativeButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (onDialogListener != null) {
                onDialogListener.onNegativeClick(this);
            }

            if (autoDismiss) {
                dismissAllowingStateLoss();
            }
        }));
        binding.neutralButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (onDialogListener != null) {
                onDialogListener.onNeutralClick(this);
            }

            if (autoDismiss) {
                dismissAllowingStateLoss();
            }
        }));
    }

    /**
     * Blank positive and negative labels fall back to the confirm and cancel string resources; the
     * neutral button has no fallback and shows empty text.
     */
    private void initButtonText() {
        binding.positiveButton.setText(StringUtils.isBlank(positiveButtonText) ? getString(R.string.confirm) : positiveButtonText);
        binding.negativeButton.setText(StringUtils.isBlank(negativeButtonText) ? getString(R.string.cancel) : negativeButtonText);
        binding.neutralButton.setText(StringUtils.isBlank(neutralButtonText) ? "" : neutralButtonText);
    }

    private void initButtonType() {
        // POSITIVE shows only the positive button, NEGATIVE only the negative,
        // NEGATIVE_AND_POSITIVE both, ALL adds the neutral one; any other value hides all three.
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
     * The check row appears only for a non-blank check message.
     */
    private void initCheckMessage() {
        binding.checkText.setText(checkMessage);
        binding.setShowCheckBox(StringUtils.isNotBlank(checkMessage));

        // 동의 항목이 없는 경우에는 동의 받을 항목이 없으므로 true 처리
        if (StringUtils.isBlank(checkMessage)) {
            binding.positiveButton.setSelected(true);
        }
    }

    /**
     * Description, message and title follow the same rule: the text is always set, but its view is
     * shown only when the text is not blank.
     */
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
     * Replaces anything in viewContainer with the Builder's view, filling and centred in it; with
     * no view, the container is left as is and hasCustomView is false.
     */
    private void initView() {
        if (view != null) {
            binding.viewContainer.removeAllViews();
            binding.viewContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }

        binding.setHasCustomView(view != null);
    }

    /**
     * Only the settings that fit in a Bundle go into the arguments; null Builder texts are stored
     * as null and come back as empty strings, because Bundle.getCharSequence with a default
     * returns the default for a null value. setStateValid(true) marks the instance as made here,
     * which onViewCreated checks before showing anything.
     */
    private static ConfirmDialog newInstance(@NonNull Builder builder) {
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
     * Registers a one-shot pre-draw listener so the heights it reads come from the layout pass
     * that precedes the draw.
     */
    private void resizeScrollView(@NonNull final View viewTreeObservingView) {
        viewTreeObservingView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int buttonContainerHeight = binding.buttonContainer.getMeasuredHeight();

                // Height budget is 85% of the screen minus the button row and the bottom padding,
                // capped at the content height plus padding. For a 2000 px screen, 150 px buttons,
                // 40 px padding and 600 px content: 1700 - 150 = 1550, minus 40 = 1510, then
                // min(1510, 640) = 640.
                int maxHeight = (int) (DisplayUtils.getScreenHeight(getActivity()) * 0.85f - buttonContainerHeight);
                int padding = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.confirm_dialog_message_bottom_padding);
                maxHeight -= padding;
                maxHeight = Math.min(maxHeight, viewTreeObservingView.getMeasuredHeight() + padding);

                // A zero or negative result leaves the scroll view's layout params unchanged.
                if (maxHeight > 0) {
                    ViewGroup.LayoutParams layoutParams = binding.scrollView.getLayoutParams();
                    layoutParams.height = maxHeight;
                    binding.scrollView.setLayoutParams(layoutParams);
                }

                // Removing the listener keeps this to a single adjustment; returning false cancels
                // the current draw so the next pass uses the new height.
                viewTreeObservingView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    /**
     * Intended to be read from onPositiveClick, since the value is captured just before that call.
     */
    public boolean isCheckedAgree() {
        return isCheckedAgree;
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // A missing or null button type falls back to POSITIVE, each text to an empty string
            // and autoDismiss to true.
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Every init method writes into this binding, so they can run only after this point.
        binding = DialogConfirmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An instance whose state flag is not set, such as one not made through newInstance,
        // closes at once without binding any content.
        if (isStateValid() == false) {
            dismissAllowingStateLoss();
            return;
        }

        // All content is bound before resizeScrollView so the pre-draw measurement includes the
        // final texts and custom view.
        initTitle();
        initMessage();
        initDescription();
        initCheckMessage();
        initButtonType();
        initButtonText();
        initButtonListener();
        initView();

        // resize 해야 하는 지점
        resizeScrollView(binding.contentsContainer);
    }

    /**
     * Writes the same keys newInstance uses, so a later loadBundle restores the same settings; the
     * view and listener are not included.
     */
    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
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

    /**
     * Collects dialog settings; the no-argument constructor uses the POSITIVE button type, and
     * autoDismiss and cancelable start as true.
     */
    public static class Builder {

        private final DialogButtonType dialogButtonType;
        private CharSequence title;
        private CharSequence message;
        private CharSequence description;
        private CharSequence checkMessage;
        private CharSequence positiveButtonText;
        private CharSequence negativeButtonText;
        private CharSequence neutralButtonText;
        private OnDialogListener<ConfirmDialog> onDialogListener;
        private boolean autoDismiss = true;
        private boolean cancelable = true;
        @Nullable
        private View view;

        public Builder() {
            this.dialogButtonType = DialogButtonType.POSITIVE;
        }

        public Builder(@NonNull DialogButtonType dialogButtonType) {
            this.dialogButtonType = dialogButtonType;
        }

        /**
         * Cancelable, view and listener are applied to the instance after newInstance; only the
         * other settings go through the arguments.
         */
        public ConfirmDialog build() {
            ConfirmDialog dialog = ConfirmDialog.newInstance(this);
            dialog.setCancelable(cancelable);
            dialog.view = view;
            dialog.onDialogListener = onDialogListener;
            return dialog;
        }

        /**
         * Unlike the other setters it returns nothing, so it has to be called as a separate
         * statement rather than chained.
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
         * Resource-id overloads resolve the string immediately through ResourceUtils.getString, so
         * the Builder stores text rather than the id.
         */
        public Builder setDescription(@StringRes int descriptionId) {
            this.description = ResourceUtils.getString(descriptionId);
            return this;
        }

        public Builder setMessage(@StringRes int messageId) {
            this.message = ResourceUtils.getString(messageId);
            return this;
        }

        public Builder setNegativeButtonText(@StringRes int negativeButtonTextId) {
            this.negativeButtonText = ResourceUtils.getString(negativeButtonTextId);
            return this;
        }

        public Builder setNeutralButtonText(@StringRes int neutralButtonTextId) {
            this.neutralButtonText = ResourceUtils.getString(neutralButtonTextId);
            return this;
        }

        public Builder setPositiveButtonText(@StringRes int positiveButtonTextId) {
            this.positiveButtonText = ResourceUtils.getString(positiveButtonTextId);
            return this;
        }

        public Builder setTitle(@StringRes int titleId) {
            this.title = ResourceUtils.getString(titleId);
            return this;
        }
    }

}
