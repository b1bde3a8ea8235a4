/*
 * A full-screen tutorial overlay that steps through PlayerTutorialItem entries on each tap and
 * closes after the last one or when its close button is pressed. Construction inflates the
 * binding, resets to the first item, wires both click paths and records the close button's margins
 * as a baseline. show and close both reset to the first item, change visibility and notify
 * listeners through an event dispatcher. Visibility changes of this view are also forwarded to a
 * separate optional listener. On Android P and later, display cutout safe insets are added to the
 * baseline margin.
 */
package com.nhn.android.navertv.base.player.controller.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewPlayerTutorialBinding;
import com.nhn.android.navertv.base.listener.BaseEventDispatcher;
import com.nhn.android.navertv.base.player.controller.tutorial.PlayerTutorialItem;
import com.nhn.android.navertv.base.window.WindowInsetApplier;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerTutorialView extends ConstraintLayout {

    private ViewPlayerTutorialBinding binding;

    /**
     * Left null in edit mode; only the runtime path creates it.
     */
    private final Listener.EventDispatcher eventDispatcher;

    @Nullable
    private OnVisibilityChangeListener onVisibilityChangeListener;

    /**
     * Baseline margins from the inflated layout; insets are added to these stored values, not to
     * the live params, so repeated inset passes do not pile up.
     */
    private WindowInsetApplier.Margin closeButtonMargin;

    public PlayerTutorialView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerTutorialView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerTutorialView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            this.eventDispatcher = null;
            LayoutInflater.from(getContext()).inflate(R.layout.view_player_tutorial, this, true);
        } else {
            this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.view_player_tutorial,
                    this,
                    true);

            this.eventDispatcher = new Listener.EventDispatcher();

            // Starts on the first item in multi-item mode.
            setPlayerTutorialItem(null, false);

            // Clickable so a tap anywhere on the overlay is handled here and advances the
            // tutorial.
            setClickable(true);
            setFocusable(true);

            setOnClickListener(view -> {
                // In single-item mode any tap closes the overlay.
                if (binding.getShowOnlySingleItem()) {
                    close();
                    return;
                }

                // When getNextItem yields null the tutorial closes; otherwise it advances and
                // stays in multi-item mode.
                final PlayerTutorialItem newItem = PlayerTutorialItem.getNextItem(binding.getPlayerTutorialItem());

                if (newItem != null) {
                    setPlayerTutorialItem(newItem, false);
                } else {
                    close();
                }
            });

            this.binding.closeButton.setOnClickListener(view -> {
                close();
            });

            // Captured before any insets are applied, using start and end, so left holds the start
            // margin and right holds the end margin.
            closeButtonMargin = new WindowInsetApplier.Margin(
                    new Rect(
                            ViewKt.getMarginStart(this.binding.closeButton),
                            ViewKt.getMarginTop(this.binding.closeButton),
                            ViewKt.getMarginEnd(this.binding.closeButton),
                            ViewKt.getMarginBottom(this.binding.closeButton)));
        }
    }

    /**
     * A null item falls back to the first enum constant; executePendingBindings applies the change
     * immediately instead of waiting for the next frame.
     */
    private void setPlayerTutorialItem(@Nullable final PlayerTutorialItem playerTutorialItem, final boolean showOnlySingleItem) {
        PlayerTutorialItem item = playerTutorialItem;
        if (item == null) {
            item = PlayerTutorialItem.values()[0];
        }
        binding.setPlayerTutorialItem(item);
        binding.setShowOnlySingleItem(showOnlySingleItem);
        binding.executePendingBindings();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Before API 28 there is no cutout information, so the margins keep their layout values.
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
            return super.onApplyWindowInsets(insets);
        }

        final Context context = binding.closeButton.getContext();
        final ViewGroup.LayoutParams layoutParams = binding.closeButton.getLayoutParams();

        if (layoutParams instanceof ViewGroup.MarginLayoutParams && context != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
            DisplayCutout displayCutout = insets.getDisplayCutout();
            // Without a cutout the baseline is restored, undoing any earlier cutout offset.
            if (displayCutout == null) {
                marginLayoutParams.setMarginStart(closeButtonMargin.getMargin().left);
                marginLayoutParams.topMargin = closeButtonMargin.getMargin().top;
                marginLayoutParams.setMarginEnd(closeButtonMargin.getMargin().right);
                marginLayoutParams.bottomMargin = closeButtonMargin.getMargin().bottom;

                binding.closeButton.setLayoutParams(marginLayoutParams);
            } else {
                // Each side adds the cutout's safe inset to the baseline, e.g. a top margin of 16
                // with a safe top of 80 becomes 96.
                marginLayoutParams.setMarginStart(closeButtonMargin.getMargin().left + displayCutout.getSafeInsetLeft());
                marginLayoutParams.topMargin = closeButtonMargin.getMargin().top + displayCutout.getSafeInsetTop();
                marginLayoutParams.setMarginEnd(closeButtonMargin.getMargin().right + displayCutout.getSafeInsetRight());
                marginLayoutParams.bottomMargin = closeButtonMargin.getMargin().bottom + displayCutout.getSafeInsetBottom();

                binding.closeButton.setLayoutParams(marginLayoutParams);
            }
        }

        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // onVisibilityChanged also fires for ancestor changes, so only changes to this view itself
        // are forwarded.
        if (changedView != this) {
            return;
        }

        if (onVisibilityChangeListener != null) {
            onVisibilityChangeListener.onVisibilityChanged(visibility);
        }
    }

    public void setOnVisibilityChangeListener(@Nullable OnVisibilityChangeListener onVisibilityChangeListener) {
        this.onVisibilityChangeListener = onVisibilityChangeListener;
    }

    public void addListener(Listener listener) {
        eventDispatcher.addListener(listener);
    }

    /**
     * Resets to the first item before showing, then notifies opened.
     */
    public void show() {
        setPlayerTutorialItem(null, false);
        setVisibility(VISIBLE);

        eventDispatcher.dispatchOpened();
    }

    /**
     * Resetting on close means the next show starts from the first item; closed is dispatched even
     * if the view was already hidden.
     */
    public void close() {
        setPlayerTutorialItem(null, false);
        setVisibility(GONE);

        eventDispatcher.dispatchClosed();
    }

    public interface Listener {

        void onOpened();

        void onClosed();

        /**
         * Forwards events to the listeners added through addListener, using the base class's
         * dispatchAll.
         */
        final class EventDispatcher extends BaseEventDispatcher<Listener> {

            public void dispatchOpened() {
                dispatchAll(Listener::onOpened);
            }

            public void dispatchClosed() {
                dispatchAll(Listener::onClosed);
            }
        }
    }

    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(int visibility);
    }
}
