/*
 * Shows the end-of-playback overlay with only close and replay buttons. Each tap goes to the
 * optional completion listener and then logs a click under the NEXT_EPISODE_EMPTY category. init
 * inflates the layout into this view, wires both buttons through OnSingleClickListener.wrap and
 * creates the inset applier. onAttachedToWindow then requests insets, so onApplyWindowInsets hands
 * them to that applier before the default handling runs. The listener may be set or cleared at any
 * time; when none is set, taps still send their statistics.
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

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewPlayerCompletionDefaultBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.window.PlayerWindowInsetApplier;

public class PlayerCompletionDefaultView extends ConstraintLayout {

    /**
     * Receives the close and replay callbacks; passing null to the setter clears it, and the click
     * handlers then skip the callback.
     */
    @Nullable
    private PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener;

    private ViewPlayerCompletionDefaultBinding binding;

    private PlayerWindowInsetApplier playerWindowInsetApplier;

    public PlayerCompletionDefaultView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerCompletionDefaultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerCompletionDefaultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Asks the listener to finish the player, then logs CLOSE. The log is sent even when no
     * listener is set.
     */
    private void onCloseClick(View view) {
        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onFinishPlayer();
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE_EMPTY, NewAction.CLOSE);
    }

    /**
     * Same shape as onCloseClick: it triggers the replay callback, then logs REPLAY under the same
     * category.
     */
    private void onReplayClick(View view) {
        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onReplay();
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE_EMPTY, NewAction.REPLAY);
    }

    private void init(@NonNull Context context) {
        setBackgroundResource(R.drawable.shape_player_completion_gradient_background);

        // attachToRoot is true, so the inflated views become children of this ConstraintLayout and
        // the binding keeps references to them for the listener setup below.
        binding = ViewPlayerCompletionDefaultBinding.inflate(LayoutInflater.from(context), this, true);

        binding.playerCloseButton.setOnClickListener(OnSingleClickListener.wrap(this::onCloseClick));
        binding.playerReplayButton.setOnClickListener(OnSingleClickListener.wrap(this::onReplayClick));

        // Created after inflation; onApplyWindowInsets dereferences it, so it must exist before
        // the view is attached and receives insets.
        playerWindowInsetApplier = new PlayerWindowInsetApplier(this);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The applier sees the insets first, then super continues the normal ConstraintLayout
        // handling with the same insets object.
        playerWindowInsetApplier.apply(insets);
        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Call for set WindowInsets
        requestApplyInsets();
    }

    public void setPlayerCompletionControlViewListener(@Nullable PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener) {
        this.playerCompletionControlViewListener = playerCompletionControlViewListener;
    }
}
