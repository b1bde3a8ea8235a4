/*
 * Shows an end-of-playback screen with a close button and a replay button over a gradient
 * background. Each button forwards to the optional CompletionListener set through
 * setPlayerCompletionControlViewListener, then logs an NClick event under the NEXT_EPISODE_EMPTY
 * category. Window insets are passed to a PlayerWindowInsetApplier. Attaching to a window requests
 * a fresh inset pass, so the applier runs even if insets were dispatched earlier.
 */
package com.nhn.android.navertv.base.player.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionDefaultBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.window.PlayerWindowInsetApplier;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerCompletionDefaultView extends ConstraintLayout {

    private ViewPlayerCompletionDefaultBinding binding;
    private PlayerWindowInsetApplier playerWindowInsetApplier;

    /**
     * Null until a listener is set; clicks before that still send the statistics event but trigger
     * no player action.
     */
    @Nullable
    private PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener;

    public PlayerCompletionDefaultView(@NonNull Context context) { this(context, null);}

    public PlayerCompletionDefaultView(@NonNull Context context, @Nullable AttributeSet attrs) { this(context, attrs, 0); }

    public PlayerCompletionDefaultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        setBackgroundResource(R.drawable.shape_player_completion_gradient_background);

        // Inflating with attachToParent true makes the layout's views children of this
        // ConstraintLayout, so the binding's buttons appear inside it.
        binding = ViewPlayerCompletionDefaultBinding.inflate(LayoutInflater.from(context), this, true);

        // The listener null check sits inside the lambda, so a listener set after init is still
        // picked up on click.
        binding.playerCloseButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (playerCompletionControlViewListener != null ) {
                playerCompletionControlViewListener.onFinishPlayer();
            }
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE_EMPTY, NewAction.CLOSE);
        }));

        binding.playerReplayButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (playerCompletionControlViewListener != null ) {
                playerCompletionControlViewListener.onReplay();
            }
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE_EMPTY, NewAction.REPLAY);
        }));

        playerWindowInsetApplier = new PlayerWindowInsetApplier(this);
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

    public void setPlayerCompletionControlViewListener(@Nullable PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener) {
        this.playerCompletionControlViewListener = playerCompletionControlViewListener;
    }
}
