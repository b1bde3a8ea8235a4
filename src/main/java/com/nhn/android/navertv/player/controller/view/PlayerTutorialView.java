/*
 * Full-screen overlay that shows player tutorial items over a dimmed background. show() without an
 * item starts at the first item, and each tap on the overlay steps to the next item until none
 * remain. show(item) displays only that item, and a tap closes the overlay. The current item and
 * the single-item flag live in the data binding, which every step reads and writes. Window insets
 * are passed to a composite applier that covers the common container and each tutorial item view.
 */
package com.nhn.android.navertv.player.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewPlayerTutorialBinding;
import com.nhn.android.navertv.player.controller.tutorial.PlayerTutorialItem;
import com.nhn.android.navertv.player.controller.tutorial.PlayerTutorialItemView;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.window.CompositeWindowInsetApplier;
import com.nhn.android.navertv.window.PlayerWindowInsetApplier;
import com.nhn.android.navertv.window.WindowInsetApplier;

public class PlayerTutorialView extends ConstraintLayout {

    private ViewPlayerTutorialBinding binding;

    /**
     * Created with the field, so it exists even in edit mode, where it stays empty.
     */
    private final CompositeWindowInsetApplier compositeWindowInsetApplier = new CompositeWindowInsetApplier();

    public PlayerTutorialView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerTutorialView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerTutorialView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Resets the binding to the first item in multi-item mode, so a later show() starts fresh.
     */
    public void close() {
        setPlayerTutorialItem(null, false);
        setVisibility(GONE);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        compositeWindowInsetApplier.apply(insets);
        return super.onApplyWindowInsets(insets);
    }

    public void show() {
        show(null);
    }

    public void show(@Nullable PlayerTutorialItem playerTutorialItem) {
        // A non-null item means single-item mode. A null item starts from the first item and lets
        // taps walk through all of them.
        setPlayerTutorialItem(playerTutorialItem, playerTutorialItem != null);
        setVisibility(VISIBLE);
    }

    private void onNextItemClicked(View view) {
        // Reads the flag last written by setPlayerTutorialItem, so behaviour follows whichever
        // show variant opened the overlay.
        if (binding.getShowOnlySingleItem()) {
            close();
        } else {
            PlayerTutorialItem nextItem = PlayerTutorialItem.getNextItem(binding.getPlayerTutorialItem());
            // A null next item means the last item was reached, so the overlay closes instead of
            // wrapping around.
            if (nextItem == null) {
                close();
            } else {
                setPlayerTutorialItem(nextItem, false);
            }
        }
    }

    private void onCloseClicked(View view) {
        close();
    }

    private void init() {
        // In the layout editor the layout is only inflated, so binding, listeners and inset
        // appliers are not set up.
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_player_tutorial, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_player_tutorial, this, true);
            setPlayerTutorialItem(null, false);
            setBackgroundColor(ResourceUtils.getColorInt(getContext(), R.color.color_raw_99000000));
            // Being clickable and focusable lets the overlay take touches itself, so taps anywhere
            // advance the tutorial.
            setClickable(true);
            setFocusable(true);

            setOnClickListener(this::onNextItemClicked);
            binding.closeButton.setOnClickListener(this::onCloseClicked);
            initWindowInsetApplier();
        }
    }

    private void initWindowInsetApplier() {
        PlayerWindowInsetApplier playerCommonComponentWindowInsetApplier =
                new PlayerWindowInsetApplier(binding.tutorialCommonComponentContainer);
        // Cleared first so that running this again does not register appliers twice.
        compositeWindowInsetApplier.clear();
        compositeWindowInsetApplier.add(playerCommonComponentWindowInsetApplier);

        // add the window inset appliers of the tutorial item views
        int childCount = getChildCount();
        // Only direct children are checked; item views nested deeper are not added.
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);

            if (childView instanceof PlayerTutorialItemView) {
                WindowInsetApplier subWindowInsetApplier
                        = ((PlayerTutorialItemView) childView).getWindowInsetApplier();
                if (subWindowInsetApplier != null) {
                    compositeWindowInsetApplier.add(subWindowInsetApplier);
                }
            }
        }
    }

    /**
     * Null falls back to the first enum constant. executePendingBindings applies the values at
     * once, so an immediate getPlayerTutorialItem read sees the new item.
     */
    private void setPlayerTutorialItem(@Nullable PlayerTutorialItem playerTutorialItem, boolean showOnlySingleItem) {
        if (playerTutorialItem == null) {
            playerTutorialItem = PlayerTutorialItem.values()[0];
        }
        binding.setPlayerTutorialItem(playerTutorialItem);
        binding.setShowOnlySingleItem(showOnlySingleItem);
        binding.executePendingBindings();
    }
}
