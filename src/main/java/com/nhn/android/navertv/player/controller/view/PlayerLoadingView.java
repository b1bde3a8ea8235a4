/*
 * Shows a loading spinner over the player. The spinner is visible only after show and before hide,
 * and only while not locked. show and hide set isLoading, and updateVisibility turns that state
 * into VISIBLE or GONE. A non-edit-mode instance starts GONE. In the layout editor the view is
 * inflated plainly, with no binding, tint, inset applier or initial hiding.
 */
package com.nhn.android.navertv.player.controller.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowInsets;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewPlayerLoadingBinding;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.window.PlayerWindowInsetApplier;

public class PlayerLoadingView extends ConstraintLayout {

    private ViewPlayerLoadingBinding binding;

    private boolean isLoading;
    private boolean locked;

    private PlayerWindowInsetApplier playerWindowInsetApplier;

    public PlayerLoadingView(Context context) {
        super(context);
        init();
    }

    public PlayerLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_player_loading, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_player_loading, this, true);
            // Tints the spinner's indeterminate drawable with a color resource in SRC_IN mode, so
            // the drawable's alpha shape keeps the new color.
            binding.loadingProgressBar.getIndeterminateDrawable()
                    .setColorFilter(ResourceUtils.getColorInt(getContext(), R.color.color_raw_cc00e686), PorterDuff.Mode.SRC_IN);

            playerWindowInsetApplier = new PlayerWindowInsetApplier(this);
            setVisibility(GONE);
        }
    }

    private void updateVisibility() {
        // A locked view stays GONE even while isLoading is true.
        if (locked) {
            setVisibility(GONE);
            return;
        }

        setVisibility(isLoading ? VISIBLE : GONE);
    }

    public void adjustScreenSize(float widthScale, float heightScale) {
        // Takes the larger of the two factors, capped at 1.0, so the spinner never grows. For
        // example, (0.5, 0.8) gives 0.8 and (1.2, 0.9) gives 1.0. There is no lower bound, so (0,
        // 0) gives 0.
        float scale = Math.min(1.0f, Math.max(widthScale, heightScale));

        setScaleX(scale);
        setScaleY(scale);
    }

    public void hide() {
        isLoading = false;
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

        // Call for set WindowInsets
        requestApplyInsets();
    }

    public void show() {
        isLoading = true;
        updateVisibility();
    }
}
