/*
 * Builds a configurable alert-style dialog fragment with an optional top icon, title, message,
 * description, an agree check box, up to two buttons, or a caller-supplied content view. Builder
 * collects the options, and newInstance packs every serializable option into the fragment
 * arguments; loadBundle reads them back into fields and saveBundle writes them out again.
 * onViewCreated then runs the init steps against the DialogColorfulBinding, choosing between the
 * built-in text layout and the custom content view. Click handlers report to an OnDialogListener
 * and dismiss unless autoDismiss is off. The scroll area's height is capped after measurement so
 * the dialog fits within 85% of the screen height.
 */
package com.nhn.android.navertv.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.constants.Font;
import com.nhn.android.navertv.databinding.DialogColorfulBinding;
import com.nhn.android.navertv.listener.OnDialogListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import d.g.c.m.g_2;

/**
 * Instances are meant to come from Builder.build, which routes through newInstance so the
 * arguments and the valid-state flag are set before the fragment is shown.
 */
public class ColorfulDialog extends BaseDialogFragment {

    public static final String TAG = ColorfulDialog.class.getSimpleName();
    /**
     * Both default colours equal R.color.color_primary_text, which initButtonColor also treats as
     * "no colour chosen" for the positive button.
     */
    public static final int DEFAULT_NEGATIVE_BUTTON_TEXT_COLOR_RES = R.color.color_primary_text;
    @ColorRes
    public static final int DEFAULT_POSITIVE_BUTTON_TEXT_COLOR_RES = R.color.color_primary_text;
    /**
     * Argument keys are shared by newInstance, loadBundle and saveBundle, so a key must stay
     * identical in all three places.
     */
    private static final String ARGS_DIALOG_BUTTON_TYPE = "args_dialog_button_type";
    private static final String ARGS_TITLE = "args_title";
    private static final String ARGS_MESSAGE = "args_message";
    private static final String ARGS_DESCRIPTION = "args_description";
    private static final String ARGS_CHECK_MESSAGE = "args_check_message";
    private static final String ARGS_POSITIVE_BUTTON_TEXT = "args_positive_button_text";
    private static final String ARGS_NEGATIVE_BUTTON_TEXT = "args_negative_button_text";
    private static final String ARGS_POSITIVE_BUTTON_TEXT_COLOR_RES = "args_positive_button_color_res";
    private static final String ARGS_NEGATIVE_BUTTON_TEXT_COLOR_RES = "args_negative_button_color_res";
    private static final String ARGS_GRAVITY = "args_gravity";
    private static final String ARGS_TOP_ICON_RES_ID = "args_top_icon_res_id";
    private static final String ARGS_CONTENTS_VIEW_LAYOUT_RES_ID = "args_contents_view_layout_res_id";
    private static final String ARGS_AUTO_DISMISS = "args_auto_dismiss";
    private static final String ARGS_ENABLE_BACK_KEY = "args_enable_back_key";
    /**
     * Assigned in onCreateView; every init method and click handler reads it, so none of them may
     * run before the view exists.
     */
    private DialogColorfulBinding binding;
    private DialogButtonType dialogButtonType;
    private CharSequence title;
    private CharSequence message;
    private CharSequence description;
    private CharSequence checkMessage;
    private int gravity;
    @DrawableRes
    private int topIconResId;
    @LayoutRes
    private int contentsViewLayoutResId;
    private boolean autoDismiss;
    private CharSequence positiveButtonText;
    private CharSequence negativeButtonText;
    @ColorRes
    private int positiveButtonTextColorRes;
    @ColorRes
    private int negativeButtonTextColorRes;
    /**
     * Captured only when the positive button is clicked while a listener is set, so it stays false
     * otherwise.
     */
    private boolean isCheckedAgree;
    /**
     * Assigned directly by Builder.build and setOnDialogListener; it is not stored in the
     * arguments or in saveBundle.
     */
    private OnDialogListener<ColorfulDialog> onDialogListener;
    /**
     * A view handed in by the Builder; like the listener it lives only on this instance. When set,
     * it takes precedence over contentsViewLayoutResId in initView.
     */
    @Nullable
    private View contentsView;
    /**
     * When true, Back dismisses the dialog directly; otherwise Back is left to the superclass
     * handling in onCreateDialog.
     */
    private boolean enableBackKey;

    /**
     * Toggles the check box and mirrors the new state onto the positive button, so a selector
     * colour on that button tracks the agreement state.
     */
    private void onCheckClick(View view) {
        boolean checked = !binding.checkButton.isSelected();
        binding.checkButton.setSelected(checked);
        binding.positiveButton.setSelected(checked);
    }

    private void onPositiveClick(View view) {
        if (onDialogListener != null) {
            // The check state is read just before the callback, so the listener can query
            // isCheckedAgree from inside onPositiveClick.
            isCheckedAgree = binding.checkButton.isSelected();
            onDialogListener.onPositiveClick(this);
        }
        // The listener runs first and the dismissal comes second; with autoDismiss off, the dialog
        // stays open until the caller dismisses it.
        if (autoDismiss) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Same order as onPositiveClick: notify first, then dismiss only when autoDismiss is set.
     */
    private void onNegativeClick(View view) {
        if (onDialogListener != null) {
            onDialogListener.onNegativeClick(this);
        }
        if (autoDismiss) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Resolves both button text colours from resource ids using the current theme; only the
     * positive colour has substitution rules.
     */
    private void initButtonColor() {
        int positiveButtonTextColorRes = this.positiveButtonTextColorRes;
        // The default colour acts as a sentinel. Example: default colour with a non-blank
        // checkMessage gives the check selector; default colour, no check message and
        // NEGATIVE_AND_POSITIVE gives the brand colour. Any other explicit colour is used
        // unchanged, and an explicit color_primary_text is indistinguishable from the default.
        if (positiveButtonTextColorRes == R.color.color_primary_text) {
            if (StringUtils.isNotBlank(checkMessage)) {
                positiveButtonTextColorRes = R.color.selector_colorful_dialog_check_text_color;
            } else if (dialogButtonType == DialogButtonType.NEGATIVE_AND_POSITIVE) {
                positiveButtonTextColorRes = R.color.color_brand_text_color;
            }
        }

        binding.positiveButton.setTextColor(
            g_2.b(getResources(), positiveButtonTextColorRes, requireContext().getTheme())
        );
        binding.negativeButton.setTextColor(
            g_2.b(getResources(), negativeButtonTextColorRes, requireContext().getTheme())
        );
    }

    /**
     * Each handler is wrapped with OnSingleClickListener.wrap; the check handler goes through a
     * binding variable, while the two buttons get click listeners set on them directly.
     */
    private void initButtonListener() {
        binding.setOnCheckClickListener(OnSingleClickListener.wrap(this::onCheckClick));
        binding.positiveButton.setOnClickListener(OnSingleClickListener.wrap(this::onPositiveClick));
        binding.negativeButton.setOnClickListener(OnSingleClickListener.wrap(this::onNegativeClick));
    }

    /**
     * A null or blank text falls back to the confirm and cancel string resources, so the
     * empty-string defaults from the Builder and loadBundle yield those labels.
     */
    private void initButtonText() {
        binding.positiveButton.setText(StringUtils.isBlank(this.positiveButtonText)
            ? ResourceUtils.getString(R.string.confirm) : this.positiveButtonText);
        binding.negativeButton.setText(StringUtils.isBlank(this.negativeButtonText)
            ? ResourceUtils.getString(R.string.cancel) : this.negativeButtonText);
    }

    /**
     * Maps the button type to the two visibility flags on the binding.
     */
    private void initButtonType() {
        switch (dialogButtonType) {
            case POSITIVE:
                binding.setShowNegativeButton(false);
                binding.setShowPositiveButton(true);
                break;
            case NEGATIVE:
                binding.setShowNegativeButton(true);
                binding.setShowPositiveButton(false);
                break;
            // ALL and NEGATIVE_AND_POSITIVE show the same buttons here; they differ only in
            // initButtonColor, where just NEGATIVE_AND_POSITIVE gets the brand colour.
            case ALL:
            case NEGATIVE_AND_POSITIVE:
                binding.setShowNegativeButton(true);
                binding.setShowPositiveButton(true);
                break;
            case NONE:
                binding.setShowNegativeButton(false);
                binding.setShowPositiveButton(false);
                break;
        }
    }

    /**
     * The check row is shown only for a non-blank message.
     */
    private void initCheckMessage() {
        binding.checkText.setText(checkMessage);
        binding.setShowCheckBox(StringUtils.isNotBlank(checkMessage));
        // With no check message, the positive button starts selected; with one, it starts
        // unselected until onCheckClick toggles it.
        binding.positiveButton.setSelected(StringUtils.isBlank(checkMessage));
    }

    private void initDescription() {
        binding.description.setText(description);
        binding.setShowDescription(StringUtils.isNotBlank(description));
    }

    /**
     * One gravity value aligns the three text views and also positions the check button through
     * its ConstraintLayout horizontal bias.
     */
    private void initGravity() {
        binding.title.setGravity(gravity);
        binding.message.setGravity(gravity);
        binding.description.setGravity(gravity);

        final ConstraintLayout.LayoutParams lp =
            (ConstraintLayout.LayoutParams) binding.checkButton.getLayoutParams();
        // Only exact CENTER (17) or CENTER_HORIZONTAL (1) centre the check button with bias 0.5;
        // any other value, including the default 0 or CENTER_HORIZONTAL|TOP (49), pins it to the
        // start with bias 0.
        lp.horizontalBias = gravity == Gravity.CENTER || gravity == Gravity.CENTER_HORIZONTAL ? 0.5f : 0f;
        binding.checkButton.setLayoutParams(lp);
    }

    private void initMessage() {
        binding.message.setText(message);
        binding.setShowMessage(StringUtils.isNotBlank(message));
    }

    /**
     * The title is passed through StringUtils.applyLineBreak and drawn in the bold app font; it is
     * hidden when blank.
     */
    private void initTitle() {
        binding.title.setText(StringUtils.applyLineBreak(title));
        binding.setShowTitle(StringUtils.isNotBlank(title));
        binding.title.setTypeface(Font.BOLD.toTypeFace(getContext()));
    }

    /**
     * A resource id of 0 means no icon, which is the Builder default, so the icon view is hidden.
     */
    private void initTopIcon() {
        binding.setShowTopIcon(topIconResId != 0);
        if (topIconResId != 0) {
            binding.topIcon.setImageDrawable(ResourceUtils.getDrawable(getContext(), topIconResId));
        }
    }

    /**
     * Returns whether a custom content view was installed, and onViewCreated uses that to skip the
     * built-in text sections.
     */
    @SuppressLint("ResourceType")
    private boolean initView() {
        // Inflation happens only when no View was supplied and the layout id is positive; the null
        // parent is why explicit layout params are given on addView below.
        if (contentsView == null && contentsViewLayoutResId > 0) {
            contentsView = LayoutInflater.from(getContext())
                .inflate(contentsViewLayoutResId, null, false);
        }

        if (contentsView != null) {
            resizeScrollViewHeight(contentsView, false);
            // Clears anything already in the container before adding, so the container holds at
            // most this one view.
            binding.contentsContainer.removeAllViews();
            binding.contentsContainer.addView(contentsView,
                new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            );
            return true;
        }
        return false;
    }

    /**
     * Primitive and text options travel in the arguments; the content View and listener cannot, so
     * build assigns those fields afterwards.
     */
    private static ColorfulDialog newInstance(@NonNull Builder builder) {
        final Bundle args = new Bundle();
        args.putSerializable(ARGS_DIALOG_BUTTON_TYPE, builder.dialogButtonType);
        args.putCharSequence(ARGS_TITLE, builder.title);
        args.putCharSequence(ARGS_MESSAGE, builder.message);
        args.putCharSequence(ARGS_DESCRIPTION, builder.description);
        args.putCharSequence(ARGS_CHECK_MESSAGE, builder.checkMessage);
        args.putCharSequence(ARGS_POSITIVE_BUTTON_TEXT, builder.positiveButtonText);
        args.putCharSequence(ARGS_NEGATIVE_BUTTON_TEXT, builder.negativeButtonText);
        args.putInt(ARGS_POSITIVE_BUTTON_TEXT_COLOR_RES, builder.positiveButtonTextColorRes);
        args.putInt(ARGS_NEGATIVE_BUTTON_TEXT_COLOR_RES, builder.negativeButtonTextColorRes);
        args.putInt(ARGS_GRAVITY, builder.gravity);
        args.putInt(ARGS_TOP_ICON_RES_ID, builder.topIconResId);
        args.putInt(ARGS_CONTENTS_VIEW_LAYOUT_RES_ID, builder.contentsViewLayoutResId);
        args.putBoolean(ARGS_AUTO_DISMISS, builder.autoDismiss);
        args.putBoolean(ARGS_ENABLE_BACK_KEY, builder.enableBackKey);

        ColorfulDialog fragment = new ColorfulDialog();
        fragment.setArguments(args);
        // Marks the instance valid; onViewCreated dismisses at once when isStateValid reports
        // false.
        fragment.setStateValid(true);

        return fragment;
    }

    /**
     * Meaningful only after a positive click with a listener present; see onPositiveClick.
     */
    public boolean isCheckedAgree() {
        return isCheckedAgree;
    }

    /**
     * Missing keys fall back to the same defaults the Builder uses: empty text, primary text
     * colour, gravity 0, no icon or layout, auto-dismiss on and the Back override off.
     */
    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            this.dialogButtonType = (DialogButtonType) bundle.getSerializable(ARGS_DIALOG_BUTTON_TYPE);
            this.title = bundle.getCharSequence(ARGS_TITLE, "");
            this.message = bundle.getCharSequence(ARGS_MESSAGE, "");
            this.description = bundle.getCharSequence(ARGS_DESCRIPTION, "");
            this.checkMessage = bundle.getCharSequence(ARGS_CHECK_MESSAGE, "");
            this.positiveButtonText = bundle.getCharSequence(ARGS_POSITIVE_BUTTON_TEXT, "");
            this.negativeButtonText = bundle.getCharSequence(ARGS_NEGATIVE_BUTTON_TEXT, "");
            this.positiveButtonTextColorRes = bundle.getInt(ARGS_POSITIVE_BUTTON_TEXT_COLOR_RES, R.color.color_primary_text);
            this.negativeButtonTextColorRes = bundle.getInt(ARGS_NEGATIVE_BUTTON_TEXT_COLOR_RES, R.color.color_primary_text);
            this.gravity = bundle.getInt(ARGS_GRAVITY, 0);
            this.topIconResId = bundle.getInt(ARGS_TOP_ICON_RES_ID, 0);
            this.contentsViewLayoutResId = bundle.getInt(ARGS_CONTENTS_VIEW_LAYOUT_RES_ID, 0);
            this.autoDismiss = bundle.getBoolean(ARGS_AUTO_DISMISS, true);
            this.enableBackKey = bundle.getBoolean(ARGS_ENABLE_BACK_KEY, false);
        }
    }

    /**
     * The returned dialog overrides only Back handling; the theme comes from getTheme.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new h_2(getContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                // With enableBackKey set, Back dismisses through dismissAllowingStateLoss and
                // skips the superclass handling.
                if (enableBackKey) {
                    dismissAllowingStateLoss();
                } else {
                    super.onBackPressed();
                }
            }
        };
    }

    /**
     * Inflates the binding without attaching it; the container attaches the returned root.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DialogColorfulBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Builds the UI in a fixed order once the view exists and the state is valid.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!isStateValid()) {
            dismissAllowingStateLoss();
            return;
        }

        // The button steps run in both layout modes; initButtonColor reads checkMessage even when
        // the check row is never initialised.
        initTopIcon();
        initButtonType();
        initButtonText();
        initButtonColor();
        initButtonListener();
        initGravity();

        // initView must run before setEnableCustomView, because its result decides which layout
        // branch the binding shows.
        final boolean enableCustomView = initView();
        binding.setEnableCustomView(enableCustomView);

        // Title, message, description and check box are filled only for the built-in layout; with
        // a custom view they keep whatever the layout itself holds.
        if (!enableCustomView) {
            initTitle();
            initMessage();
            initDescription();
            initCheckMessage();
            // The built-in layout measures the whole contents container and adds the bottom
            // padding, while a custom view is measured alone without it.
            resizeScrollViewHeight(binding.contentsContainer, true);
        }
    }

    /**
     * Mirrors loadBundle key for key, so a restored instance gets back every option except the
     * content View and the listener.
     */
    @Override
    protected void saveBundle(@Nullable Bundle state) {
        if (state != null) {
            state.putSerializable(ARGS_DIALOG_BUTTON_TYPE, dialogButtonType);
            state.putCharSequence(ARGS_TITLE, title);
            state.putCharSequence(ARGS_MESSAGE, message);
            state.putCharSequence(ARGS_DESCRIPTION, description);
            state.putCharSequence(ARGS_CHECK_MESSAGE, checkMessage);
            state.putCharSequence(ARGS_POSITIVE_BUTTON_TEXT, positiveButtonText);
            state.putCharSequence(ARGS_NEGATIVE_BUTTON_TEXT, negativeButtonText);
            state.putInt(ARGS_POSITIVE_BUTTON_TEXT_COLOR_RES, positiveButtonTextColorRes);
            state.putInt(ARGS_NEGATIVE_BUTTON_TEXT_COLOR_RES, negativeButtonTextColorRes);
            state.putInt(ARGS_GRAVITY, gravity);
            state.putInt(ARGS_TOP_ICON_RES_ID, topIconResId);
            state.putInt(ARGS_CONTENTS_VIEW_LAYOUT_RES_ID, contentsViewLayoutResId);
            state.putBoolean(ARGS_AUTO_DISMISS, autoDismiss);
            state.putBoolean(ARGS_ENABLE_BACK_KEY, enableBackKey);
        }
    }

    /**
     * {@link ScrollView}를 적절한 높이로 설정하기 위해 {@link ViewTreeObserver}를 이용하여 높이를 계산하고
     * 세로 스크롤을 적용했다.
     */
    private void resizeScrollViewHeight(@NonNull View viewTreeObservingView, boolean enableBottomPadding) {
        // The listener runs on the next pre-draw pass, after measurement, so the measured heights
        // read inside it are real.
        viewTreeObservingView.getViewTreeObserver()
            .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    final int topIconViewHeight = binding.topIcon.getMeasuredHeight();
                    final int buttonViewHeight = binding.buttonContainer.getMeasuredHeight();
                    final int screenHeight = DisplayUtils.getScreenHeight(getActivity());
                    final int contentsBottomPadding = ResourceUtils.getDimensionPixelSize(
                        getContext(), R.dimen.colorful_dialog_contents_bottom_padding);
                    int currentScrollViewHeight = viewTreeObservingView.getMeasuredHeight();
                    // Worked example: screen 2000px, icon 100px, buttons 150px gives 2000 * 0.85 -
                    // 100 - 150 = 1450px available for the scroll view.
                    int availableHeight = (int) (screenHeight * 0.85f - topIconViewHeight - buttonViewHeight);
                    // Continuing the example with 40px padding: the available height drops to 1410
                    // and a 600px content grows to 640, so the result is min(1410, 640) = 640; an
                    // 1800px content would be capped at 1410 and scroll.
                    if (enableBottomPadding) {
                        availableHeight -= contentsBottomPadding;
                        currentScrollViewHeight += contentsBottomPadding;
                    }

                    // The height is applied only when positive; a zero or negative result, such as
                    // on a very short screen, leaves the scroll view's layout params untouched.
                    final int scrollViewHeight = Math.min(availableHeight, currentScrollViewHeight);
                    if (scrollViewHeight > 0) {
                        ViewGroup.LayoutParams layoutParams = binding.scrollView.getLayoutParams();
                        layoutParams.height = scrollViewHeight;
                        binding.scrollView.setLayoutParams(layoutParams);
                    }

                    // The listener removes itself, so the resize runs only once per call.
                    viewTreeObservingView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Returning false cancels this draw pass, so the frame is laid out again with
                    // the new height before anything appears.
                    return false;
                }
            });
    }

    /**
     * Replaces any listener passed through the Builder; null is accepted, and then button clicks
     * only dismiss, if autoDismiss is on.
     */
    public void setOnDialogListener(@Nullable OnDialogListener<ColorfulDialog> onDialogListener) {
        this.onDialogListener = onDialogListener;
    }


    /**
     * Collects options with defaults matching loadBundle; every setter returns this for chaining,
     * and build may be called more than once to produce separate fragments.
     */
    public static class Builder {

        /**
         * Fixed at construction; the no-argument constructor uses NONE, which shows neither
         * button.
         */
        private final DialogButtonType dialogButtonType;
        private CharSequence title = "";
        private CharSequence message = "";
        private CharSequence description = "";
        private CharSequence checkMessage = "";
        private CharSequence positiveButtonText = "";
        private CharSequence negativeButtonText = "";
        @ColorRes
        private int positiveButtonTextColorRes = DEFAULT_POSITIVE_BUTTON_TEXT_COLOR_RES;
        @ColorRes
        private int negativeButtonTextColorRes = DEFAULT_NEGATIVE_BUTTON_TEXT_COLOR_RES;
        /**
         * Applied to the fragment with setCancelable in build rather than stored in the arguments.
         */
        private boolean cancelable = true;
        private OnDialogListener<ColorfulDialog> onDialogListener;
        private int gravity = 0;
        @DrawableRes
        private int topIconResId;
        private View contentsView;
        @LayoutRes
        private int contentsViewLayoutResId;
        private boolean autoDismiss = true;
        private boolean enableBackKey = false;

        public Builder() {
            this.dialogButtonType = DialogButtonType.NONE;
        }

        public Builder(DialogButtonType dialogButtonType) {
            this.dialogButtonType = dialogButtonType;
        }

        /**
         * Assigns the content view and listener directly on the new fragment after newInstance,
         * because they cannot be written into a Bundle.
         */
        public ColorfulDialog build() {
            ColorfulDialog dialog = ColorfulDialog.newInstance(this);
            dialog.setCancelable(this.cancelable);
            dialog.contentsView = this.contentsView;
            dialog.onDialogListener = this.onDialogListener;
            return dialog;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCheckMessage(CharSequence checkMessage) {
            this.checkMessage = checkMessage;
            return this;
        }

        /**
         * A View given here wins over a layout id given through the int overload, since initView
         * inflates only when no View is set.
         */
        public Builder setContentsView(@NonNull View contentsView) {
            this.contentsView = contentsView;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        /**
         * The default is false, so Back falls to the dialog's superclass handling unless this is
         * turned on.
         */
        public Builder setEnableBackKey(boolean enableBackKey) {
            this.enableBackKey = enableBackKey;
            return this;
        }

        /**
         * Applied to the title, message and description; see initGravity for how it also positions
         * the check button.
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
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

        public Builder setNegativeButtonTextColorRes(@ColorRes int negativeButtonTextColorRes) {
            this.negativeButtonTextColorRes = negativeButtonTextColorRes;
            return this;
        }

        public Builder setOnDialogListener(OnDialogListener<ColorfulDialog> onDialogListener) {
            this.onDialogListener = onDialogListener;
            return this;
        }

        public Builder setPositiveButtonText(CharSequence positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setPositiveButtonTextColorRes(@ColorRes int positiveButtonTextColorRes) {
            this.positiveButtonTextColorRes = positiveButtonTextColorRes;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTopIconResId(@DrawableRes int topIconResId) {
            this.topIconResId = topIconResId;
            return this;
        }

        /**
         * The string is resolved immediately through ResourceUtils, so the text, not the resource
         * id, is stored and put into the arguments.
         */
        public Builder setCheckMessage(@StringRes int checkMessageResId) {
            this.checkMessage = ResourceUtils.getString(checkMessageResId);
            return this;
        }

        /**
         * Only the layout id is stored; it is inflated later in initView, and only when the id is
         * positive and no View was set.
         */
        public Builder setContentsView(@LayoutRes int nestedViewLayoutResId) {
            this.contentsViewLayoutResId = nestedViewLayoutResId;
            return this;
        }

        public Builder setMessage(@StringRes int messageResId) {
            this.message = ResourceUtils.getString(messageResId);
            return this;
        }

        public Builder setTitle(@StringRes int titleResId) {
            this.title = ResourceUtils.getString(titleResId);
            return this;
        }
    }
}
