/*
 * A header bar over scrolling content whose title, translucent background, separator and
 * back-button tint change with the scroll position. Callers pass a scrolled amount and start and
 * end offsets to smoothInvert, which turns them into an invert offset that drives alpha,
 * visibility and, while tinting is enabled, the back-button color and clickability. The inverted
 * flag remembers the current tint so the color is re-applied only when the offset crosses 0. A
 * cast button is tied to the host lifecycle only when the XML requests it and the context is a
 * LifecycleOwner.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.math.MathUtils;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.cast.framework.CastStateListener;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.chromecast.LifecycleCastButton;
import com.nhn.android.navertv.databinding.ViewInvertibleHeaderBinding;

public class InvertibleHeaderView extends ConstraintLayout {

    /**
     * Offset at or above which the title, background and separator are visible and the header
     * becomes clickable.
     */
    private static final float MINIMUM_INVERT_OFFSET_TO_BE_VISIBLE = 0.1f;
    /**
     * Offset at or above which shouldInvert is true and the back button takes the inverted tint.
     */
    private static final float MINIMUM_VALID_INVERT_OFFSET = 0f;

    private ViewInvertibleHeaderBinding binding;
    private LifecycleCastButton lifecycleCastButton;
    /**
     * Whether the back button currently has the inverted tint; it starts false, matching the white
     * tint set in the constructor.
     */
    private boolean inverted;
    // Header의 색 반전 활성화 여부
    private boolean enableInvertColorTint = true;


    public InvertibleHeaderView(Context context) {
        this(context, null);
    }

    public InvertibleHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvertibleHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        String titleText = "";
        String subtitleText = "";
        boolean showCastButton = false;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InvertibleHeaderView, 0, 0);
            // Index 2 gives the title, index 1 the subtitle and index 0 the cast-button flag;
            // without attrs the empty defaults above are used.
            titleText = typedArray.getString(2);
            subtitleText = typedArray.getString(1);
            showCastButton = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }

        // Edit mode inflates the plain layout and returns, so binding stays null there.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_invertible_header, this, true);
            return;
        }

        binding = ViewInvertibleHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        // Starts in the non-inverted state: white back button, title and subtitle hidden,
        // background and separator gone, and the header not clickable while its back button is.
        binding.titleView.setBackButtonTint(ResourcesCompat.getColor(getResources(), R.color.color_white, context.getTheme()));
        binding.titleView.setTitle(titleText);
        binding.titleView.setSubtitle(subtitleText);
        binding.titleView.setTitleVisibility(View.GONE);
        binding.titleView.setSubtitleVisibility(View.GONE);
        binding.titleView.setClickable(false);
        binding.titleView.setBackButtonClickable(true);
        binding.alphaBackground.setVisibility(View.GONE);
        binding.separator.setVisibility(View.GONE);

        // Without both conditions lifecycleCastButton stays null, and the cast methods below
        // return early.
        if (showCastButton && getContext() instanceof LifecycleOwner) {
            lifecycleCastButton = new LifecycleCastButton(getContext(), binding.castButton);
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(lifecycleCastButton);
        }
    }

    /**
     * 즉시 색 반전을 합니다.
     */
    public void invertColorTint(boolean invert) {
        // Sets the tint immediately without touching the inverted flag, so handleColorTint keeps
        // comparing against its last recorded state.
        int color = invert ?
                R.color.color_back_button_background_tint : R.color.color_white;
        binding.titleView.setBackButtonTint(ResourcesCompat.getColor(getResources(), color, getContext().getTheme()));
    }

    public View getAnchorView() {
        return binding.castButton;
    }

    /**
     * With a start offset of 0 the raw pixel count is the offset and the end is ignored; otherwise
     * it is the fraction of the way from start to end. Example: scrolled 150 with start 100 and
     * end 300 gives (150 - 100) / 200 = 0.25, while scrolled 50 gives -0.25.
     */
    private float getInvertOffset(int scrolledInPixels, int startedOffsetInPixels, int endOffsetInPixels) {
        float offset;
        if (startedOffsetInPixels == 0) {
            offset = scrolledInPixels;
        } else {
            offset = calculateInvertOffset(scrolledInPixels, startedOffsetInPixels, endOffsetInPixels);
        }

        return offset;
    }

    private float calculateInvertOffset(int scrolledInPixels, int offsetToStartInvert, int offsetToInvert) {
        return (float) (scrolledInPixels - offsetToStartInvert) / (offsetToInvert - offsetToStartInvert);
    }

    public boolean shouldInvert(int scrolledInPixels, int offsetToStartInvert, int offsetToInvert) {
        return shouldInvert(getInvertOffset(scrolledInPixels, offsetToStartInvert, offsetToInvert));
    }

    /**
     * Any non-negative offset, including exactly 0, counts as inverted.
     */
    public boolean shouldInvert(float invertOffset) {
        return invertOffset >= MINIMUM_VALID_INVERT_OFFSET;
    }

    /**
     * Alpha and visibility always follow the offset, but tint and clickability change only while
     * tinting is enabled, so turning it off holds them at their last state.
     */
    private void invert(float invertOffset) {
        handleAlpha(invertOffset);
        handleVisibility(invertOffset);

        if (enableInvertColorTint) {
            handleColorTint(invertOffset);

            setClickable(invertOffset >= MINIMUM_INVERT_OFFSET_TO_BE_VISIBLE);
        }
    }

    private void handleAlpha(float invertOffset) {
        float alpha = MathUtils.clamp(invertOffset, 0.0f, 1.0f);

        // The title receives the raw offset, while the background and separator get the value
        // clamped to 0..1.
        binding.titleView.setTitleAlpha(invertOffset);
        binding.alphaBackground.setAlpha(alpha);
        binding.separator.setAlpha(alpha);
    }

    private void handleVisibility(float invertOffset) {
        int visibility = invertOffset >= MINIMUM_INVERT_OFFSET_TO_BE_VISIBLE ?
                View.VISIBLE : View.INVISIBLE;

        binding.titleView.setTitleVisibility(visibility);
        binding.alphaBackground.setVisibility(visibility);
        binding.separator.setVisibility(visibility);
    }

    private void handleColorTint(float invertOffset) {
        // Re-tints only when the wanted state differs from the stored one, then flips the flag to
        // match. Example: going from offset -0.2 to 0.1 switches to the inverted tint once, and
        // later positive offsets change nothing.
        if (shouldInvert(invertOffset) != inverted) {
            invertColorTint(shouldInvert(invertOffset));
            inverted = !inverted;
        }
    }

    public void setCastStatusListener(@Nullable CastStateListener castStatusListener) {
        if (lifecycleCastButton == null) {
            return;
        }

        lifecycleCastButton.setCastStateListener(castStatusListener);
    }

    public void smoothInvert(int scrolledInPixels, int startedOffsetInPixels, int endOffsetInPixels) {
        float invertOffset = getInvertOffset(scrolledInPixels, startedOffsetInPixels, endOffsetInPixels);
        invert(invertOffset);
    }

    public void showBackButton() {
        binding.titleView.setBackButtonVisibility(View.VISIBLE);
    }

    public void hideBackButton() {
        binding.titleView.setBackButtonVisibility(View.INVISIBLE);
    }

    public void showCastButton() {
        if (lifecycleCastButton == null) {
            return;
        }

        lifecycleCastButton.setCastButtonVisible(true);
    }

    public void hideCastButton() {
        if (lifecycleCastButton == null) {
            return;
        }

        lifecycleCastButton.setCastButtonVisible(false);
    }

    /**
     * Applies offset 0: the title, background and separator turn invisible because 0 is below 0.1,
     * yet shouldInvert(0) is true, so with tinting enabled the back button takes the inverted tint
     * and the header becomes non-clickable.
     */
    public void disableInvert() { invert(0f); }

    public void setTitle(@NonNull String text) {
        binding.titleView.setTitle(text);
    }

    public void setSubtitle(@NonNull String text) {
        binding.titleView.setSubtitle(text);
    }



    public void setOnBackButtonClickListener(@NonNull OnClickListener listener) {
        binding.titleView.setOnBackButtonListener(listener);
    }

    public void setOnCastButtonClickListener(@NonNull OnClickListener listener) {
        binding.castButton.setOnClickListener(listener);
    }

    /**
     * Takes effect on the next invert call; the current tint and clickability stay as they are.
     */
    public void setEnableInvertColorTint(boolean enableInvertColorTint) {
        this.enableInvertColorTint = enableInvertColorTint;
    }
}
