/*
 * Builds and shows a Material Snackbar whose stock text and action views are hidden and covered by
 * an inflated custom layout with a message, an optional icon and an optional button. Options are
 * collected on the nested Builder, copied once into final fields by the constructor, and read when
 * show is called. show stores the anchor view, picks the expanded or spacing layout by Type, and
 * keeps the resulting Snackbar so that dismiss and isShowing act on it. Clicks on the container or
 * the button may dismiss the bar and then go to the OnClickListener callbacks.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.Font;
import com.nhn.android.navertv.base.databinding.ViewCustomSnackBarExpandedBinding;
import com.nhn.android.navertv.base.databinding.ViewCustomSnackBarSpacingBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

/**
 * 커스텀 스낵바
 */
public class CustomSnackBar {

    private static final String TAG = "CustomSnackBar";
    /**
     * Marks the optional resource ids below as not set. Each attribute setter leaves the layout's
     * own value in place while an id still equals it.
     */
    private static final int UNSPECIFIED = -1;

    @ColorRes
    private final int backgroundColorResId;

    @DrawableRes
    private final int backgroundDrawableResId;

    @ColorRes
    private final int messageColorResId;

    @DrawableRes
    private final int iconResId;
    /**
     * Passed to Snackbar.make. The Builder defaults it to Snackbar.LENGTH_LONG.
     */
    private final int duration;
    private final CharSequence message;
    private final String buttonText;
    /**
     * Gravity for the message TextView. It stays 0 if the Builder's setMessage is never called,
     * and the one-argument setMessage gives START | CENTER_VERTICAL.
     */
    private final int gravity;
    private final OnClickListener onClickListener;
    /**
     * Controls only the button's visibility. When false the button is GONE, so its click handler
     * gets no clicks.
     */
    private final boolean enableButton;
    /**
     * In the expanded layout this flag gates dismissal on both container and button clicks. In the
     * spacing layout it gates only the container click, because that layout's button always
     * dismisses.
     */
    private final boolean enableContainerClickDismiss;
    private final Type type;

    /**
     * Set by show and replaced on every call. It is null before the first show, and after a show
     * whose anchor was missing.
     */
    private Snackbar snackBar;
    /**
     * Kept from the latest show call. Both create methods need it for Snackbar.make and as the
     * base context of the theme wrapper.
     */
    private View anchorView;

    public CustomSnackBar(@NonNull Builder builder) {
        type = Builder.getType(builder);
        backgroundColorResId      = Builder.getBackgroundColorResId(builder);
        backgroundDrawableResId   = Builder.getBackgroundDrawableResId(builder);
        duration                  = Builder.getDuration(builder);
        iconResId                 = Builder.getIconResId(builder);
        message                   = Builder.getMessage(builder);
        gravity                   = Builder.getGravity(builder);
        messageColorResId         = Builder.getMessageColorResId(builder);
        // A blank or missing button text falls back to the shared confirm string, so a blank label
        // is replaced rather than shown.
        buttonText                = StringUtils.isBlank(Builder.getButtonText(builder)) ? ResourceUtils.getString(R.string.confirm) : Builder.getButtonText(builder);
        onClickListener           = Builder.getOnClickListener(builder);
        enableButton              = Builder.isEnableButton(builder);
        enableContainerClickDismiss = Builder.isEnableContainerClickDismiss(builder);
    }

    @Nullable
    private Snackbar createExpandedSnackBar() {
        // Without an anchor Snackbar.make has no view to attach to, so the error is logged and
        // null is returned. show then skips showing.
        if (anchorView == null) {
            Log.e(TAG, "AnchorView is not set");
            return null;
        }

        // The empty text is not what the user sees; the custom layout added below carries the
        // message.
        Snackbar snackBar = Snackbar.make(anchorView, "", duration);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackBar.getView();
        // Padding is cleared so the inflated content reaches the edges of the snackbar's view.
        snackbarLayout.setPaddingRelative(0, 0, 0, 0);

        TextView tv = snackbarLayout.findViewById(com.nhn.android.navertv.base.R.id.snackbar_text);
        // INVISIBLE hides the stock message and action views while they keep their place in the
        // layout.
        tv.setVisibility(View.INVISIBLE);

        tv = snackbarLayout.findViewById(com.nhn.android.navertv.base.R.id.snackbar_action);
        tv.setVisibility(View.INVISIBLE);

        // The inflated layout uses the anchor's context combined with the theme from
        // NGlobalApplication.getContext(), so its styled attributes and colors resolve against
        // that theme.
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(anchorView.getContext(), NGlobalApplication.getContext().getTheme());

        ViewCustomSnackBarExpandedBinding binding = ViewCustomSnackBarExpandedBinding.inflate(LayoutInflater.from(contextWrapper));
        setExpandedAttributes(contextWrapper, binding);
        // The snackbar view's own layout params are cast to CoordinatorLayout params and edited
        // into a 30 dp, full-width, vertically centered bar. The same object is then passed to
        // addView for the inflated root.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) snackbarLayout.getLayoutParams();
        layoutParams.height = DisplayUtils.convertDpToPx(30);
        layoutParams.width  = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        snackbarLayout.addView(binding.getRoot(), layoutParams);

        return snackBar;
    }

    @Nullable
    private Snackbar createSpacingSnackBar() {
        if (anchorView == null) {
            Log.e(TAG, "AnchorView is not set");
            return null;
        }

        Snackbar snackBar = Snackbar.make(anchorView, "", duration);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackBar.getView();
        snackbarLayout.setPaddingRelative(0, 0, 0, 0);

        TextView tv = snackbarLayout.findViewById(com.nhn.android.navertv.base.R.id.snackbar_text);
        tv.setVisibility(View.INVISIBLE);

        tv = snackbarLayout.findViewById(com.nhn.android.navertv.base.R.id.snackbar_action);
        tv.setVisibility(View.INVISIBLE);

        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(anchorView.getContext(), NGlobalApplication.getContext().getTheme());

        ViewCustomSnackBarSpacingBinding binding = ViewCustomSnackBarSpacingBinding.inflate(LayoutInflater.from(contextWrapper));
        setSpacingAttributes(contextWrapper, binding);
        // The snackbar's own background is made transparent, so only the inflated layout's
        // rootContainer background shows.
        snackbarLayout.setBackgroundColor(ResourceUtils.getColorInt(contextWrapper, android.R.color.transparent));
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) snackbarLayout.getLayoutParams();
        // Unlike the expanded form with its fixed 30 dp height, this form wraps the height of the
        // inflated content.
        layoutParams.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width  = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        snackbarLayout.addView(binding.getRoot(), layoutParams);

        return snackBar;
    }

    /**
     * Copies the stored options onto the expanded binding and wires both click handlers. It runs
     * before the root is added to the snackbar.
     */
    private void setExpandedAttributes(Context context, ViewCustomSnackBarExpandedBinding binding) {
        binding.message.setTypeface(Font.REGULAR.toTypeFace(context));
        binding.button.setTypeface(Font.REGULAR.toTypeFace(context));

        binding.message.setText(message);
        binding.message.setGravity(gravity);

        binding.icon.setVisibility(View.VISIBLE);
        // An unset icon is made GONE so it takes no space. Otherwise the drawable is set as the
        // icon's background.
        if (iconResId != UNSPECIFIED) {
            binding.icon.setBackgroundResource(iconResId);
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }

        // The background color is applied first and the background drawable second, so when both
        // are set the drawable replaces the color.
        if (backgroundColorResId != UNSPECIFIED) {
            binding.rootContainer.setBackgroundColor(ResourceUtils.getColorInt(context, backgroundColorResId));
        }

        if (backgroundDrawableResId != UNSPECIFIED) {
            binding.rootContainer.setBackgroundResource(backgroundDrawableResId);
        }

        if (messageColorResId != UNSPECIFIED) {
            binding.message.setTextColor(ResourceUtils.getColorInt(context, messageColorResId));
        }
        binding.button.setText(buttonText);
        binding.button.setVisibility(enableButton ? View.VISIBLE : View.GONE);

        // Dismissal, when enabled, is requested before onSnackBarClick is called. A null listener
        // only skips the callback.
        binding.rootContainer.setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (enableContainerClickDismiss) {
                dismiss();
            }
            if (onClickListener != null) {
                onClickListener.onSnackBarClick();
            }
        }));
        // Button clicks here follow the same dismiss flag as the container, then call
        // onButtonClick.
        binding.button.setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (enableContainerClickDismiss) {
                dismiss();
            }
            if (onClickListener != null) {
                onClickListener.onButtonClick();
            }
        }));
    }

    /**
     * Same steps as setExpandedAttributes, except that the button uses the MEDIUM font and its
     * click always dismisses.
     */
    private void setSpacingAttributes(Context context, ViewCustomSnackBarSpacingBinding binding) {
        binding.message.setTypeface(Font.REGULAR.toTypeFace(context));
        binding.button.setTypeface(Font.MEDIUM.toTypeFace(context));

        binding.message.setText(message);
        binding.message.setGravity(gravity);

        binding.icon.setVisibility(View.VISIBLE);
        if (iconResId != UNSPECIFIED) {
            binding.icon.setBackgroundResource(iconResId);
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }

        if (backgroundColorResId != UNSPECIFIED) {
            binding.rootContainer.setBackgroundColor(ResourceUtils.getColorInt(context, backgroundColorResId));
        }

        if (backgroundDrawableResId != UNSPECIFIED) {
            binding.rootContainer.setBackgroundResource(backgroundDrawableResId);
        }

        if (messageColorResId != UNSPECIFIED) {
            binding.message.setTextColor(ResourceUtils.getColorInt(context, messageColorResId));
        }
        binding.button.setText(buttonText);
        binding.button.setVisibility(enableButton ? View.VISIBLE : View.GONE);

        binding.rootContainer.setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (enableContainerClickDismiss) {
                dismiss();
            }
            if (onClickListener != null) {
                onClickListener.onSnackBarClick();
            }
        }));

        // The spacing button dismisses whatever enableContainerClickDismiss says, then calls
        // onButtonClick when a listener is set.
        binding.button.setOnClickListener(OnSingleClickListener.wrap(view -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onButtonClick();
            }
        }));
    }

    /* Public Methods *************************************************************************** */

    public void dismiss() {
        // Before show, or after a show that had no anchor, snackBar is null and this does nothing.
        if (snackBar != null) {
            snackBar.dismiss();
        }
    }

    public boolean isShowing() {
        // False until a Snackbar exists. After that it uses isShownOrQueued, so a bar still
        // waiting behind another Snackbar counts as showing.
        return snackBar != null && snackBar.isShownOrQueued();
    }

    /**
     * Each call builds a new Snackbar and overwrites snackBar without dismissing the previous one,
     * so dismiss and isShowing then refer only to the latest. Any type other than EXPAND,
     * including a null passed to Builder(Type), takes the spacing layout.
     */
    public void show(View anchorView) {
        this.anchorView = anchorView;
        if (type == Type.EXPAND) {
            snackBar = createExpandedSnackBar();
        } else {
            snackBar = createSpacingSnackBar();
        }
        if (snackBar != null) {
            snackBar.show();
        }
    }

    /**
     * 확장형 vs 간격형
     */
    public enum Type {
        SPACING,
        EXPAND
    }

    /**
     * Collects options with these defaults: SPACING type, LENGTH_LONG duration, UNSPECIFIED
     * resource ids, no button and no container dismiss. Setters return this for chaining, and
     * build hands the builder to the CustomSnackBar constructor, which reads it through the static
     * getters below.
     */
    public static class Builder {

        private final Type type;

        @ColorRes
        private int backgroundColorResId = UNSPECIFIED;

        @DrawableRes
        private int backgroundDrawableResId = UNSPECIFIED;

        private boolean enableButton;
        private boolean enableContainerClickDismiss;

        private String buttonText;

        private CharSequence message;

        private int duration = Snackbar.LENGTH_LONG;
        private int gravity;

        private OnClickListener onClickListener;

        @DrawableRes
        private int iconResId = UNSPECIFIED;

        @ColorRes
        private int messageColorResId = UNSPECIFIED;

        public Builder() {
            this.type = Type.SPACING;
        }

        /**
         * @param type @see CustomSnackBar.Type
         */
        public Builder(Type type) {
            this.type = type;
        }

        /**
         * Package-level static accessors that the CustomSnackBar constructor uses to copy each
         * option.
         */
        static int getBackgroundColorResId(Builder builder) {
            return builder.backgroundColorResId;
        }

        static int getBackgroundDrawableResId(Builder builder) {
            return builder.backgroundDrawableResId;
        }

        static String getButtonText(Builder builder) {
            return builder.buttonText;
        }

        static int getDuration(Builder builder) {
            return builder.duration;
        }

        static boolean isEnableButton(Builder builder) {
            return builder.enableButton;
        }

        static boolean isEnableContainerClickDismiss(Builder builder) {
            return builder.enableContainerClickDismiss;
        }

        static int getGravity(Builder builder) {
            return builder.gravity;
        }

        static int getIconResId(Builder builder) {
            return builder.iconResId;
        }

        static CharSequence getMessage(Builder builder) {
            return builder.message;
        }

        static int getMessageColorResId(Builder builder) {
            return builder.messageColorResId;
        }

        static OnClickListener getOnClickListener(Builder builder) {
            return builder.onClickListener;
        }

        static Type getType(Builder builder) { return builder.type; }

        public CustomSnackBar build() {
            return new CustomSnackBar(this);
        }

        /**
         * 배경 색상 설정
         *
         * @param resId color resource id
         */
        public Builder setBackgroundColorResId(@ColorRes int resId) {
            backgroundColorResId = resId;
            return this;
        }

        /**
         * 배경 drawable 설정
         */
        public Builder setBackgroundDrawableResId(int resId) {
            backgroundDrawableResId = resId;
            return this;
        }

        /**
         * 버튼 텍스트 설정
         */
        public Builder setButtonText(String text) {
            buttonText = text;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * 확인버튼 활성화 설정
         *
         * @param enable true 활성화, false 비활성화
         */
        public Builder setEnableButton(boolean enable) {
            enableButton = enable;
            return this;
        }

        /**
         * 전체 클릭시 Dismiss 여부
         */
        public Builder setEnableContainerClickDismiss(boolean enable) {
            enableContainerClickDismiss = enable;
            return this;
        }

        /**
         * 아이콘 설정
         */
        public Builder setIconResId(@DrawableRes int resId) {
            iconResId = resId;
            return this;
        }

        /**
         * 메시지 설정
         *
         * @param message CharSequence message
         */
        public Builder setMessage(CharSequence message) {
            // Delegates with START | CENTER_VERTICAL, so the message defaults to start-aligned,
            // vertically centered text.
            return setMessage(message, Gravity.START | Gravity.CENTER_VERTICAL);
        }

        /**
         * 텍스트 색 설정
         *
         * @param resId color resource id
         */
        public Builder setMessageColorResId(@ColorRes int resId) {
            messageColorResId = resId;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            onClickListener = listener;
            return this;
        }

        /**
         * Sets message and gravity together. The gravity replaces whatever an earlier call set.
         */
        public Builder setMessage(CharSequence message, int gravity) {
            this.message = message;
            this.gravity = gravity;
            return this;
        }
    }

    /**
     * Both callbacks run after any dismissal the click requests. onSnackBarClick is for the
     * container and onButtonClick is for the button.
     */
    public interface OnClickListener {
        void onButtonClick();
        void onSnackBarClick();
    }
}
