/*
 * A loading spinner overlay whose visibility follows a loading flag set by show and hide, with a
 * locked flag that overrides it and keeps the view hidden. Outside the layout editor it starts
 * hidden, tints the spinner and creates an inset applier. adjustScreenSize scales the whole view
 * down to fit the video ratio.
 */
package com.nhn.android.navertv.base.player.controller.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewPlayerLoadingBinding;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.window.PlayerWindowInsetApplier;

import androidx.annotation.Nullable;

public class PlayerLoadingView extends ConstraintLayout {

    private PlayerWindowInsetApplier playerWindowInsetApplier;

    private ViewPlayerLoadingBinding binding;

    private boolean locked;

    private boolean isLoading;

    public PlayerLoadingView(Context context) {
        super(context);
        init();
    }

    public PlayerLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerLoadingView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // In the layout editor only the plain layout is inflated, so binding and the inset applier
        // stay null there.
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_player_loading, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_player_loading, this, true);
            // SRC_IN keeps the spinner's shape and replaces its color with the resource color.
            binding.loadingProgressBar.getIndeterminateDrawable().setColorFilter(ResourceUtils.getColorInt(getContext(), R.color.color_raw_cc00e686), PorterDuff.Mode.SRC_IN);
            playerWindowInsetApplier = new PlayerWindowInsetApplier(this);

            // Starts gone, so show must be called before anything appears.
            setVisibility(View.GONE);
        }
    }

    private void updateVisibility() {
        // locked takes priority: while true the view stays gone even when loading.
        if (locked) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    public void adjustScreenSize(float targetRatio, float aspectRatio) {
        // The larger of the two ratios is used, capped at 1, e.g. 0.5 and 0.8 give 0.8, while 1.2
        // and 0.8 give 1.
        float ratio = Math.min(1f, Math.max(targetRatio, aspectRatio));

        setScaleX(ratio);
        setScaleY(ratio);
    }

    public void hide() {
        this.isLoading = false;
        updateVisibility();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        playerWindowInsetApplier.apply(insets);

        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestApplyInsets();
    }

    public void show() {
        this.isLoading = true;
        updateVisibility();
    }
}
