/*
 * Builds and shows a Material Snackbar in one of two styles, with its stock text and action hidden
 * and an inflated custom layout shown instead. Callers fill a Builder, call build, then call show
 * with an anchor view. show creates a fresh Snackbar from the stored settings each time and keeps
 * it for dismiss and isShowing. SPACING uses a transparent container that wraps its content, and
 * EXPAND uses a 30 dp bar. Taps on the body and on the button go to one OnClickListener, and each
 * style has its own rule for dismissing first.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.Font;
import com.nhn.android.navertv.databinding.ViewCustomSnackBarExpandedBinding;
import com.nhn.android.navertv.databinding.ViewCustomSnackBarSpacingBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public class CustomSnackBar {

    /**
     * Layout style chosen at build time; show treats any value other than EXPAND, including
     * SPACING, as the spacing style.
     */
    public enum Type {
        SPACING,
        EXPAND,
    }

    /**
     * Collects settings; the no-argument constructor selects SPACING. Colour and icon ids start at
     * UNSPECIFIED and duration at Snackbar.LENGTH_LONG. Gravity stays 0 until setMessage is
     * called.
     */
    public static class Builder {
        private final Type type;
        private int duration = Snackbar.LENGTH_LONG;

        @DrawableRes
        private int iconResId = UNSPECIFIED;
        private CharSequence message;
        private int gravity;
        @ColorRes
        private int messageColorResId = UNSPECIFIED;
        @ColorRes
        private int backgroundColorResId = UNSPECIFIED;
        private String buttonText;
        private OnClickListener onClickListener;
        private boolean enableButton;
        private boolean enableContainerClickDismiss;

        public Builder() {
            this.type = Type.SPACING;
        }

        public Builder(Type type) {
            this.type = type;
        }

        /**
         * Each call returns a new CustomSnackBar holding the builder's current values, so one
         * builder can produce several instances.
         */
        public CustomSnackBar build() {
            return new CustomSnackBar(this);
        }

        public Builder setBackgroundColorResId(@ColorRes int backgroundColorResId) {
            this.backgroundColorResId = backgroundColorResId;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setEnableButton(boolean enableButton) {
            this.enableButton = enableButton;
            return this;
        }

        public Builder setEnableContainerClickDismiss(boolean enableContainerClickDismiss) {
            this.enableContainerClickDismiss = enableContainerClickDismiss;
            return this;
        }

        public Builder setIconResId(@DrawableRes int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        /**
         * Defaults message gravity to vertically centred and start-aligned.
         */
        public Builder setMessage(CharSequence text) {
            setMessage(text, Gravity.CENTER_VERTICAL | Gravity.START);
            return this;
        }

        public Builder setMessage(CharSequence text, int gravity) {
            this.message = text;
            this.gravity = gravity;
            return this;
        }

        public Builder setMessageColorResId(@ColorRes int messageColorResId) {
            this.messageColorResId = messageColorResId;
            return this;
        }

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }
    }

    /**
     * onSnackBarClick fires for taps on the body and onButtonClick for taps on the button; both
     * run after any dismiss.
     */
    public interface OnClickListener {
        void onSnackBarClick();
        void onButtonClick();
    }

    private static final String TAG = "CustomSnackBar";
    /**
     * Marker meaning no resource was given; the attribute setters skip the background and text
     * colour when they hold it, and hide the icon.
     */
    private static final int UNSPECIFIED = -1;

    private final Type type;
    private int duration;
    @DrawableRes
    private int iconResId;
    private CharSequence message;
    private int gravity;
    @ColorRes
    private int messageColorResId;
    @ColorRes
    private int backgroundColorResId;
    private String buttonText;
    private OnClickListener onClickListener;
    private boolean enableButton;
    private boolean enableContainerClickDismiss;

    private Snackbar snackBar;
    private View anchorView;

    /**
     * A button text judged blank by StringUtils.isBlank is replaced with the R.string.confirm
     * resource.
     */
    public CustomSnackBar(@NonNull Builder builder) {
        this.type = builder.type;
        this.backgroundColorResId = builder.backgroundColorResId;
        this.duration = builder.duration;
        this.iconResId = builder.iconResId;
        this.message = builder.message;
        this.gravity = builder.gravity;
        this.messageColorResId = builder.messageColorResId;
        this.buttonText = StringUtils.isBlank(builder.buttonText)
                ? ResourceUtils.getString(R.string.confirm)
                : builder.buttonText;
        this.onClickListener = builder.onClickListener;
        this.enableButton = builder.enableButton;
        this.enableContainerClickDismiss = builder.enableContainerClickDismiss;
    }

    /**
     * Dismisses first only when container-click dismiss is enabled, then notifies the listener.
     */
    private void onExpandedContainerClick(View view) {
        if (enableContainerClickDismiss) {
            dismiss();
        }

        if (onClickListener != null) {
            onClickListener.onSnackBarClick();
        }
    }

    /**
     * Uses the same enableContainerClickDismiss flag as the container tap, so with it off the
     * button leaves the snackbar showing; onSpacingButtonClick behaves differently.
     */
    private void onExpandedButtonClick(View view) {
        if (enableContainerClickDismiss) {
            dismiss();
        }

        if (onClickListener != null) {
            onClickListener.onButtonClick();
        }
    }

    /**
     * Returns null and logs when show has not supplied an anchor. Padding is cleared and the stock
     * text and action views are made INVISIBLE, so only the added layout shows.
     */
    @Nullable
    private Snackbar createExpandedSnackBar() {
        if (anchorView == null) {
            Log.e(TAG, "AnchorView is not set");
            return null;
        }

        Snackbar snackBar = Snackbar.make(
                anchorView,
                "", duration);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackBar.n();
        layout.setPaddingRelative(
                0,
                0,
                0,
                0
        );

        TextView centerTextView = layout.findViewById(R.id.snackbar_text);
        centerTextView.setVisibility(View.INVISIBLE);

        TextView actionTextView = layout.findViewById(R.id.snackbar_action);
        actionTextView.setVisibility(View.INVISIBLE);

        // Inflates using the anchor's context with the application theme applied, so typefaces and
        // colours resolve against that theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(anchorView.getContext(), NGlobalApplication.getContext().getTheme());
        ViewCustomSnackBarExpandedBinding binding;
        binding = ViewCustomSnackBarExpandedBinding.inflate(
                LayoutInflater.from(contextThemeWrapper)
        );

        setExpandedAttributes(contextThemeWrapper, binding);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) layout.getLayoutParams();
        // Fixed 30 dp height, whatever the content needs.
        layoutParams.height = DisplayUtils.convertDpToPx(30);
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.c = Gravity.CENTER_VERTICAL;

        layout.addView(binding.getRoot(), layoutParams);
        return snackBar;
    }

    /**
     * Same setup as the expanded style, but the snackbar's own background is made transparent and
     * the height wraps the content. The inflated layout alone then decides the size and colour.
     */
    @Nullable
    private Snackbar createSpacingSnackBar() {
        if (anchorView == null) {
            Log.e(TAG, "AnchorView is not set");
            return null;
        }

        Snackbar snackBar = Snackbar.make(
                anchorView,
                "", duration);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackBar.n();
        layout.setPaddingRelative(
                0,
                0,
                0,
                0
        );

        TextView centerTextView = layout.findViewById(R.id.snackbar_text);
        centerTextView.setVisibility(View.INVISIBLE);

        TextView actionTextView = layout.findViewById(R.id.snackbar_action);
        actionTextView.setVisibility(View.INVISIBLE);

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(anchorView.getContext(), NGlobalApplication.getContext().getTheme());
        ViewCustomSnackBarSpacingBinding binding;
        binding = ViewCustomSnackBarSpacingBinding.inflate(
                LayoutInflater.from(contextThemeWrapper)
        );

        setSpacingAttributes(contextThemeWrapper, binding);

        layout.setBackgroundColor(ResourceUtils.getColorInt(contextThemeWrapper, android.R.color.transparent));

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.c = Gravity.CENTER_VERTICAL;

        layout.addView(binding.getRoot(), layoutParams);
        return snackBar;
    }

    /**
     * Same behaviour as the expanded container tap.
     */
    private void onSpacingContainerClick(View view) {
        if (enableContainerClickDismiss) {
            dismiss();
        }

        if (onClickListener != null) {
            onClickListener.onSnackBarClick();
        }
    }

    /**
     * Unlike the other handlers, this always dismisses before notifying, whatever
     * enableContainerClickDismiss holds.
     */
    private void onSpacingButtonClick(View view) {
        dismiss();
        if (onClickListener != null) {
            onClickListener.onButtonClick();
        }
    }

    /**
     * Applies the builder settings to the expanded layout. Colours left at UNSPECIFIED keep the
     * layout's own values, while an unspecified icon is hidden. Both the container and the button
     * are wrapped with OnSingleClickListener.wrap.
     */
    private void setExpandedAttributes(Context context, ViewCustomSnackBarExpandedBinding binding) {
        binding.message.setTypeface(Font.REGULAR.toTypeFace(context));
        binding.button.setTypeface(Font.REGULAR.toTypeFace(context));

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

        if (messageColorResId != UNSPECIFIED) {
            binding.message.setTextColor(ResourceUtils.getColorInt(context, messageColorResId));
        }

        binding.button.setText(buttonText);
        binding.button.setVisibility(enableButton ? View.VISIBLE : View.GONE);

        binding.rootContainer.setOnClickListener(OnSingleClickListener.wrap(this::onExpandedContainerClick));
        binding.button.setOnClickListener(OnSingleClickListener.wrap(this::onExpandedButtonClick));
    }

    /**
     * Mirrors setExpandedAttributes for the spacing layout; the differences are the button's
     * MEDIUM typeface and the button click handler.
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

        if (messageColorResId != UNSPECIFIED) {
            binding.message.setTextColor(ResourceUtils.getColorInt(context, messageColorResId));
        }

        binding.button.setText(buttonText);
        binding.button.setVisibility(enableButton ? View.VISIBLE : View.GONE);

        binding.rootContainer.setOnClickListener(OnSingleClickListener.wrap(this::onSpacingContainerClick));
        binding.button.setOnClickListener(OnSingleClickListener.wrap(this::onSpacingButtonClick));
    }

    /**
     * Does nothing before show has produced a snackbar; otherwise acts only on the most recent
     * one.
     */
    public void dismiss() {
        if (snackBar != null) {
            snackBar.f();
        }
    }

    /**
     * False before show, and false when the last show returned no snackbar because the anchor was
     * null.
     */
    public boolean isShowing() {
        return snackBar != null && snackBar.q();
    }

    /**
     * Builds a new Snackbar on every call and overwrites the stored reference, so dismiss and
     * isShowing reach only the latest one. A null anchor logs an error and nothing is shown.
     */
    public void show(View anchorView) {
        this.anchorView = anchorView;
        if (type == Type.EXPAND) {
            snackBar = createExpandedSnackBar();
        } else {
            snackBar = createSpacingSnackBar();
        }

        if (snackBar != null) {
            snackBar.y();
        }
    }
}
