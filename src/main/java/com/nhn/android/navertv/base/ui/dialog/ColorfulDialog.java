/*
 * Shows a dialog fragment that holds an optional top icon, title, message, description and
 * agreement checkbox, or a custom content view in their place, above up to two buttons. The nested
 * Builder gathers the options, and build() copies the plain values into the fragment's arguments
 * Bundle. The content View and the click listener are set directly on the fragment instance and
 * are not stored in the Bundle. loadBundle and saveBundle read and write the same keys to fill the
 * fields. onViewCreated then runs the init steps in order, and resizeScrollViewHeight caps the
 * scrolling area so the dialog fits on screen.
 */
package com.nhn.android.navertv.base.ui.dialog;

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
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.constants.Font;
import com.nhn.android.navertv.base.databinding.DialogColorfulBinding;
import com.nhn.android.navertv.base.listener.OnDialogListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

public class ColorfulDialog extends BaseDialogFragment {
    public static final String TAG = ColorfulDialog.class.getSimpleName();
    @ColorRes
    public static final int DEFAULT_POSITIVE_BUTTON_TEXT_COLOR_RES = R.color.color_primary_text;
    /**
     * The negative default is the same resource as the positive default, so a default-coloured
     * negative button gets the primary text colour.
     */
    public static final int DEFAULT_NEGATIVE_BUTTON_TEXT_COLOR_RES = DEFAULT_POSITIVE_BUTTON_TEXT_COLOR_RES;

    /**
     * These keys are shared by newInstance, loadBundle and saveBundle, so renaming one in only one
     * of those places breaks the round trip.
     */
    private static final String ARGS_ENABLE_BACK_KEY = "args_enable_back_key";
    private static final String ARGS_DIALOG_BUTTON_TYPE = "args_dialog_button_type";
    private static final String ARGS_TITLE = "args_title";
    private static final String ARGS_MESSAGE = "args_message";
    private static final String ARGS_DESCRIPTION = "args_description";
    private static final String ARGS_CHECK_MESSAGE = "args_check_message";
    private static final String ARGS_POSITIVE_BUTTON_TEXT = "args_positive_button_text";
    private static final String ARGS_POSITIVE_BUTTON_TEXT_COLOR_RES = "args_positive_button_color_res";
    private static final String ARGS_NEGATIVE_BUTTON_TEXT = "args_negative_button_text";
    private static final String ARGS_NEGATIVE_BUTTON_TEXT_COLOR_RES = "args_negative_button_color_res";
    private static final String ARGS_GRAVITY = "args_gravity";
    private static final String ARGS_TOP_ICON_RES_ID = "args_top_icon_res_id";
    private static final String ARGS_CONTENTS_VIEW_LAYOUT_RES_ID = "args_contents_view_layout_res_id";
    private static final String ARGS_AUTO_DISMISS = "args_auto_dismiss";

    /**
     * Created in onCreateView. Every init method dereferences it, so none of them may run before
     * the view exists.
     */
    private DialogColorfulBinding binding;
    @DrawableRes
    private int topIconResId;
    private DialogButtonType dialogButtonType;
    @Nullable
    private View contentsView;
    private CharSequence title;
    private CharSequence message;
    private CharSequence checkMessage;
    private CharSequence description;
    private CharSequence positiveButtonText;
    @ColorRes
    private int positiveButtonTextColorRes;
    private CharSequence negativeButtonText;
    @ColorRes
    private int negativeButtonTextColorRes;
    @LayoutRes
    private int contentsViewLayoutResId;
    /**
     * Not written to the Bundle. A re-created fragment keeps it only if setOnDialogListener is
     * called again.
     */
    private OnDialogListener<ColorfulDialog> onDialogListener;
    private int gravity;
    private boolean autoDismiss;
    private boolean enableBackKey;

    /**
     * Recorded from the check button's selected state just before onPositiveClick runs, so the
     * listener can read it through isCheckedAgree().
     */
    private boolean isCheckedAgree;

    /**
     * An unchanged default colour acts as "no colour chosen". Default plus a non-blank
     * checkMessage uses the check selector. Default, no check and NEGATIVE_AND_POSITIVE uses the
     * brand colour. Default with ALL, POSITIVE or NEGATIVE keeps the primary colour. Any other
     * resource is used as given, even if the caller passed the default id on purpose.
     */
    private void initButtonColor() {
        int positiveResId = positiveButtonTextColorRes;
        if (positiveButtonTextColorRes == DEFAULT_POSITIVE_BUTTON_TEXT_COLOR_RES) {
            if (StringUtils.isNotBlank(checkMessage)) {
                positiveResId = R.color.selector_colorful_dialog_check_text_color;
            } else {
                if (dialogButtonType == DialogButtonType.NEGATIVE_AND_POSITIVE) {
                    positiveResId = R.color.color_brand_text_color;
                }
            }
        }

        binding.positiveButton.setTextColor(ResourcesCompat.getColor(getResources(), positiveResId, requireContext().getTheme()));
        // The negative colour has no substitution and is always resolved straight from its
        // resource.
        binding.negativeButton.setTextColor(ResourcesCompat.getColor(getResources(), negativeButtonTextColorRes, requireContext().getTheme()));
    }

    /**
     * The check click flips the selected state of both the check button and the positive button.
     * With the selector colour from initButtonColor, the positive text then follows the checkbox.
     */
    private void initButtonListener() {
        binding.setOnCheckClickListener(OnSingleClickListener.wrap(v -> {
            boolean selected = !binding.checkButton.isSelected();
            binding.checkButton.setSelected(selected);
            binding.positiveButton.setSelected(selected);
        }));

        binding.positiveButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (onDialogListener != null) {
                // isCheckedAgree is refreshed only when a listener is attached. Without one it
                // keeps its previous value.
                isCheckedAgree = binding.checkButton.isSelected();
                onDialogListener.onPositiveClick(this);
            }
            // The callback runs before dismissal, so the listener still sees a live dialog. With
            // autoDismiss false, closing the dialog is up to the listener.
            if (autoDismiss) {
                dismissAllowingStateLoss();
            }
        }));

        binding.negativeButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (onDialogListener != null) {
                onDialogListener.onNegativeClick(this);
            }
            if (autoDismiss) {
                dismissAllowingStateLoss();
            }
        }));
    }

    /**
     * Blank or empty text falls back to the shared confirm and cancel strings.
     */
    private void initButtonText() {
        binding.positiveButton.setText(StringUtils.isBlank(positiveButtonText) ? ResourceUtils.getString(R.string.confirm) : positiveButtonText);
        binding.negativeButton.setText(StringUtils.isBlank(negativeButtonText) ? ResourceUtils.getString(R.string.cancel) : negativeButtonText);
    }

    /**
     * ALL shows the same two buttons as NEGATIVE_AND_POSITIVE. They differ only in
     * initButtonColor, where ALL does not get the brand colour.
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
            case NEGATIVE_AND_POSITIVE:
            case ALL:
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
     * The positive button starts selected only when there is no check message. With a checkbox it
     * starts unselected and becomes selected only when the box is ticked.
     */
    private void initCheckMessage() {
        binding.checkText.setText(checkMessage);
        binding.setShowCheckBox(StringUtils.isNotBlank(checkMessage));
        binding.positiveButton.setSelected(StringUtils.isBlank(checkMessage));
    }

    private void initDescription() {
        binding.description.setText(description);
        binding.setShowDescription(StringUtils.isNotBlank(description));
    }

    /**
     * The same gravity is applied to the title, message and description. The check button is
     * centred through its constraint bias instead.
     */
    private void initGravity() {
        ConstraintLayout.LayoutParams params;

        binding.title.setGravity(gravity);
        binding.message.setGravity(gravity);
        binding.description.setGravity(gravity);

        params = (ConstraintLayout.LayoutParams) binding.checkButton.getLayoutParams();
        // Only exact matches centre the button. For example, CENTER_HORIZONTAL combined with TOP
        // is a different int, so it gets bias 0 and sits at the start.
        params.horizontalBias = gravity == Gravity.CENTER || gravity == Gravity.CENTER_HORIZONTAL ? 0.5f : 0;
        binding.checkButton.setLayoutParams(params);
    }

    private void initMessage() {
        binding.message.setText(message);
        binding.setShowMessage(StringUtils.isNotBlank(message));
    }

    private void initTitle() {
        binding.title.setText(StringUtils.applyLineBreak(title));
        binding.setShowTitle(StringUtils.isNotBlank(title));
        // Always bold, whatever the caller supplied.
        binding.title.setTypeface(Font.BOLD.toTypeFace(getContext()));
    }

    /**
     * A resource id of 0 means no icon. The icon view is hidden and no drawable is loaded.
     */
    private void initTopIcon() {
        binding.setShowTopIcon(topIconResId != 0);
        if (topIconResId != 0) {
            binding.topIcon.setImageDrawable(ResourceUtils.getDrawable(getContext(), topIconResId));
        }
    }

    /**
     * Returns true when a custom content view was placed. An explicit View takes precedence over a
     * layout id, and the layout is inflated only when no View was supplied and the id is positive.
     */
    @SuppressLint("ResourceType")
    private boolean initView() {
        // set contentsView
        if (contentsView == null && contentsViewLayoutResId > 0) {
            // Inflated without a parent, so its root gets its layout params from the addView call
            // below: full width, height wrapped.
            contentsView = LayoutInflater.from(getContext()).inflate(contentsViewLayoutResId, null, false);
        }

        if (contentsView != null) {
            // Passes false because custom content gets no extra bottom padding. Only the text
            // layout adds it.
            resizeScrollViewHeight(contentsView, false);
            // Clearing first keeps the container to a single child.
            binding.contentsContainer.removeAllViews();
            binding.contentsContainer.addView(contentsView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return true;
        }

        return false;
    }

    /**
     * Copies the Builder's plain values into arguments so loadBundle can rebuild the fields from
     * them.
     */
    private static ColorfulDialog newInstance(@NonNull Builder builder) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_DIALOG_BUTTON_TYPE, Builder.getDialogButtonType(builder));
        args.putCharSequence(ARGS_TITLE, Builder.getTitle(builder));
        args.putCharSequence(ARGS_MESSAGE, Builder.getMessage(builder));
        args.putCharSequence(ARGS_DESCRIPTION, Builder.getDescription(builder));
        args.putCharSequence(ARGS_CHECK_MESSAGE, Builder.getCheckMessage(builder));
        args.putCharSequence(ARGS_POSITIVE_BUTTON_TEXT, Builder.getPositiveButtonText(builder));
        args.putCharSequence(ARGS_NEGATIVE_BUTTON_TEXT, Builder.getNegativeButtonText(builder));
        args.putInt(ARGS_POSITIVE_BUTTON_TEXT_COLOR_RES, Builder.getPositiveButtonTextColorRes(builder));
        args.putInt(ARGS_NEGATIVE_BUTTON_TEXT_COLOR_RES, Builder.getNegativeButtonTextColorRes(builder));
        args.putInt(ARGS_GRAVITY, Builder.getGravity(builder));
        args.putInt(ARGS_TOP_ICON_RES_ID, Builder.getTopIconResId(builder));
        args.putInt(ARGS_CONTENTS_VIEW_LAYOUT_RES_ID, Builder.getContentsViewLayoutResId(builder));
        args.putBoolean(ARGS_AUTO_DISMISS, Builder.isAutoDismiss(builder));
        args.putBoolean(ARGS_ENABLE_BACK_KEY, Builder.isEnableBackKey(builder));

        ColorfulDialog fragment = new ColorfulDialog();
        fragment.setArguments(args);
        // Marks the instance so that onViewCreated goes ahead instead of dismissing at once.
        fragment.setStateValid(true);

        return fragment;
    }

    /**
     * Waits for the next pre-draw, when measured heights are known. It then fixes the scroll
     * view's height to the smaller of the content height and 85% of the screen minus the icon and
     * button heights.
     */
    private void resizeScrollViewHeight(@NonNull final View viewTreeObservingView, boolean enableBottomPadding) {
        viewTreeObservingView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int topIconHeight = binding.topIcon.getMeasuredHeight();
                int buttonHeight = binding.buttonContainer.getMeasuredHeight();
                int screeHeight = DisplayUtils.getScreenHeight(getActivity());
                int contentsBottomPadding = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.colorful_dialog_contents_bottom_padding);
                int realContentsContainerHeight = viewTreeObservingView.getMeasuredHeight();
                // Example with a 2000 px screen, a 100 px icon and 150 px of buttons: 1700 − 100 −
                // 150 = 1450 px maximum. With a 40 px bottom padding, 600 px of content becomes
                // 640 against a 1410 px cap, giving 640. 3000 px of content would give 1410 and
                // scroll.
                int scrollViewMaxHeight = (int) ((screeHeight * 0.85f) - topIconHeight - buttonHeight);
                if (enableBottomPadding) {
                    realContentsContainerHeight += contentsBottomPadding;
                    scrollViewMaxHeight -= contentsBottomPadding;
                }

                int computedHeight = Math.min(scrollViewMaxHeight, realContentsContainerHeight);
                // A zero or negative result leaves the scroll view's current layout params
                // untouched.
                if (computedHeight > 0) {
                    ViewGroup.LayoutParams params = binding.scrollView.getLayoutParams();
                    params.height = computedHeight;
                    binding.scrollView.setLayoutParams(params);
                }

                // Removing itself makes the adjustment run once per call rather than on every
                // frame.
                viewTreeObservingView.getViewTreeObserver().removeOnPreDrawListener(this);

                // OnPreDraw 콜백 결과를 무시하고 화면에 표시되지 않게 할 경우 false
                return false;
            }
        });
    }

    /**
     * Stays false unless the positive button was pressed while a listener was attached.
     */
    public boolean isCheckedAgree() {
        return isCheckedAgree;
    }

    /**
     * These package-level static helpers let the nested Builder reach private fields without
     * public setters.
     */
    static boolean isEnableBackKey(ColorfulDialog dialog) {
        return dialog.enableBackKey;
    }

    static void assignContentsView(ColorfulDialog dialog, View contentsView) {
        dialog.contentsView = contentsView;
    }

    static void applyOnDialogListener(ColorfulDialog dialog, OnDialogListener listener) {
        dialog.onDialogListener = listener;
    }

    static ColorfulDialog createFromBuilder(Builder builder) {
        return newInstance(builder);
    }

    static DialogColorfulBinding getBinding(ColorfulDialog dialog) {
        return dialog.binding;
    }

    /**
     * The defaults mirror the Builder's defaults. The CharSequence reads return an empty string
     * for a missing or null value, so later blank checks never see null. The button type has no
     * default and is null if its key is absent.
     */
    @Override
    protected void loadBundle(@Nullable Bundle args) {
        if (args != null) {
            dialogButtonType = (DialogButtonType) args.getSerializable(ARGS_DIALOG_BUTTON_TYPE);
            title = args.getCharSequence(ARGS_TITLE, "");
            message = args.getCharSequence(ARGS_MESSAGE, "");
            description = args.getCharSequence(ARGS_DESCRIPTION, "");
            checkMessage = args.getCharSequence(ARGS_CHECK_MESSAGE, "");
            positiveButtonText = args.getCharSequence(ARGS_POSITIVE_BUTTON_TEXT, "");
            negativeButtonText = args.getCharSequence(ARGS_NEGATIVE_BUTTON_TEXT, "");
            positiveButtonTextColorRes = args.getInt(ARGS_POSITIVE_BUTTON_TEXT_COLOR_RES, DEFAULT_POSITIVE_BUTTON_TEXT_COLOR_RES);
            negativeButtonTextColorRes = args.getInt(ARGS_NEGATIVE_BUTTON_TEXT_COLOR_RES, DEFAULT_NEGATIVE_BUTTON_TEXT_COLOR_RES);
            gravity = args.getInt(ARGS_GRAVITY, 0);
            topIconResId = args.getInt(ARGS_TOP_ICON_RES_ID, 0);
            contentsViewLayoutResId = args.getInt(ARGS_CONTENTS_VIEW_LAYOUT_RES_ID, 0);
            autoDismiss = args.getBoolean(ARGS_AUTO_DISMISS, true);
            enableBackKey = args.getBoolean(ARGS_ENABLE_BACK_KEY, false);
        }
    }

    /**
     * Writes the same keys that loadBundle reads. The content View and the listener are not
     * included.
     */
    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState != null) {
            outState.putSerializable(ARGS_DIALOG_BUTTON_TYPE, dialogButtonType);
            outState.putCharSequence(ARGS_TITLE, title);
            outState.putCharSequence(ARGS_MESSAGE, message);
            outState.putCharSequence(ARGS_DESCRIPTION, description);
            outState.putCharSequence(ARGS_CHECK_MESSAGE, checkMessage);
            outState.putCharSequence(ARGS_POSITIVE_BUTTON_TEXT, positiveButtonText);
            outState.putCharSequence(ARGS_NEGATIVE_BUTTON_TEXT, negativeButtonText);
            outState.putInt(ARGS_POSITIVE_BUTTON_TEXT_COLOR_RES, positiveButtonTextColorRes);
            outState.putInt(ARGS_NEGATIVE_BUTTON_TEXT_COLOR_RES, negativeButtonTextColorRes);
            outState.putInt(ARGS_GRAVITY, gravity);
            outState.putInt(ARGS_TOP_ICON_RES_ID, topIconResId);
            outState.putInt(ARGS_CONTENTS_VIEW_LAYOUT_RES_ID, contentsViewLayoutResId);
            outState.putBoolean(ARGS_AUTO_DISMISS, autoDismiss);
            outState.putBoolean(ARGS_ENABLE_BACK_KEY, enableBackKey);
        }
    }

    /**
     * The way to reattach a listener after the fragment has been re-created, since the listener is
     * not saved.
     */
    public void setOnDialogListener(@Nullable OnDialogListener<ColorfulDialog> listener) {
        onDialogListener = listener;
    }

    /**
     * With enableBackKey true, back always dismisses, even if the dialog is not cancelable.
     * Otherwise back falls through to the standard dialog handling, which respects the cancelable
     * flag.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (ColorfulDialog.isEnableBackKey(ColorfulDialog.this)) {
                    ColorfulDialog.this.dismissAllowingStateLoss();
                } else {
                    super.onBackPressed();
                }
            }
        };
    }

    /**
     * Inflated without attaching to the container. The returned root becomes the dialog's content.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogColorfulBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Runs the setup in a fixed order. The buttons are set up for both layouts, and initView
     * decides whether the text sections are filled at all. When a custom view is shown, the title,
     * message, description and checkbox are skipped, and only the plain text layout is resized
     * with bottom padding.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An instance not marked valid by newInstance is closed before any binding setup runs.
        if ( ! isStateValid()) {
            dismissAllowingStateLoss();
            return;
        }

        initTopIcon();
        initButtonType();
        initButtonText();
        initButtonColor();
        initButtonListener();
        initGravity();
        // Must come after the button setup, because its result switches the binding between the
        // custom view and the text layout.
        final boolean enableCustomView = initView();
        binding.setEnableCustomView(enableCustomView);
        if ( ! enableCustomView) {
            initTitle();
            initMessage();
            initDescription();
            initCheckMessage();
            resizeScrollViewHeight(binding.contentsContainer, true);
        }
    }

    /**
     * Collects options before the fragment exists. The button type is fixed at construction, and
     * the text fields start empty so that blank means "not set".
     */
    public static class Builder {
        private OnDialogListener<ColorfulDialog> onDialogListener;
        private View contentsView;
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
        private int gravity = 0;
        private boolean cancelable = true;
        private boolean autoDismiss = true;
        private boolean enableBackKey = false;
        @DrawableRes
        private int topIconResId;
        @LayoutRes
        private int contentsViewLayoutResId;

        /**
         * Defaults to NONE, which shows no buttons.
         */
        public Builder() {
            this(DialogButtonType.NONE);
        }

        public Builder(DialogButtonType dialogButtonType) {
            this.dialogButtonType = dialogButtonType;
        }

        static boolean isAutoDismiss(Builder builder) {
            return builder.autoDismiss;
        }

        static CharSequence getCheckMessage(Builder builder) {
            return builder.checkMessage;
        }

        static int getContentsViewLayoutResId(Builder builder) {
            return builder.contentsViewLayoutResId;
        }

        static CharSequence getDescription(Builder builder) {
            return builder.description;
        }

        static DialogButtonType getDialogButtonType(Builder builder) {
            return builder.dialogButtonType;
        }

        static boolean isEnableBackKey(Builder builder) {
            return builder.enableBackKey;
        }

        static int getGravity(Builder builder) {
            return builder.gravity;
        }

        static CharSequence getMessage(Builder builder) {
            return builder.message;
        }

        static CharSequence getNegativeButtonText(Builder builder) {
            return builder.negativeButtonText;
        }

        static int getNegativeButtonTextColorRes(Builder builder) {
            return builder.negativeButtonTextColorRes;
        }

        static CharSequence getPositiveButtonText(Builder builder) {
            return builder.positiveButtonText;
        }

        static int getPositiveButtonTextColorRes(Builder builder) {
            return builder.positiveButtonTextColorRes;
        }

        static CharSequence getTitle(Builder builder) {
            return builder.title;
        }

        static int getTopIconResId(Builder builder) {
            return builder.topIconResId;
        }

        /**
         * Cancelable is applied directly to the fragment rather than put in the arguments. The
         * View and the listener are assigned after the arguments are created.
         */
        public ColorfulDialog build() {
            final ColorfulDialog dialog = createFromBuilder(this);
            dialog.setCancelable(cancelable);
            assignContentsView(dialog, contentsView);
            applyOnDialogListener(dialog, onDialogListener);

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
         * The string is resolved through ResourceUtils when this is called, not when the dialog is
         * shown.
         */
        public Builder setCheckMessage(@StringRes int checkMessage) {
            this.checkMessage = ResourceUtils.getString(checkMessage);
            return this;
        }

        /**
         * If both a View and a layout id are set, the View is used and the layout id is ignored.
         */
        public Builder setContentsView(@NonNull View view) {
            this.contentsView = view;
            return this;
        }

        public Builder setContentsView(@LayoutRes int layoutRes) {
            this.contentsViewLayoutResId = layoutRes;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setDescription(@StringRes int description) {
            this.description = ResourceUtils.getString(description);
            return this;
        }

        public Builder setEnableBackKey(boolean enableBackKey) {
            this.enableBackKey = enableBackKey;
            return this;
        }

        /**
         * Passed straight to TextView.setGravity. The default 0 leaves the text views at their
         * unaligned gravity.
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(@StringRes int messageResId) {
            this.message = ResourceUtils.getString(messageResId);
            return this;
        }

        public Builder setNegativeButtonText(CharSequence buttonText) {
            this.negativeButtonText = buttonText;
            return this;
        }

        public Builder setNegativeButtonTextColorRes(@ColorRes int colorRes) {
            this.negativeButtonTextColorRes = colorRes;
            return this;
        }

        public Builder setOnDialogListener(OnDialogListener<ColorfulDialog> listener) {
            this.onDialogListener = listener;
            return this;
        }

        public Builder setPositiveButtonText(CharSequence buttonText) {
            this.positiveButtonText = buttonText;
            return this;
        }

        public Builder setPositiveButtonText(@StringRes int positiveButtonText) {
            this.positiveButtonText = ResourceUtils.getString(positiveButtonText);
            return this;
        }

        /**
         * Passing DEFAULT_POSITIVE_BUTTON_TEXT_COLOR_RES is the same as not calling this, so the
         * automatic colour choice in initButtonColor still applies.
         */
        public Builder setPositiveButtonTextColorRes(@ColorRes int colorRes) {
            this.positiveButtonTextColorRes = colorRes;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int titleResId) {
            this.title = ResourceUtils.getString(titleResId);
            return this;
        }

        /**
         * Zero means no top icon.
         */
        public Builder setTopIconResId(@DrawableRes int topIconResId) {
            this.topIconResId = topIconResId;
            return this;
        }
    }
}
