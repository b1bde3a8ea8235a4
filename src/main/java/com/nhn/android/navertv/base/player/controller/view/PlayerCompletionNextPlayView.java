/*
 * Shows an end-of-playback screen that offers the next episode and counts down to playing it
 * automatically. update() stores the episode, sets the title and installs the button listeners.
 * Becoming visible starts a Handler loop that fills nextPlayProgress one step per second and,
 * after five steps, asks the CompletionListener to play the stored episode. Hiding, detaching,
 * pausing and the cancel and close buttons all clear pending Handler messages, and only detaching
 * resets the progress to zero. Outcomes go to the optional listener and are logged as NClick
 * events.
 */
package com.nhn.android.navertv.base.player.controller.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionNextPlayBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.window.PlayerWindowInsetApplier;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerCompletionNextPlayView extends ConstraintLayout {

    /**
     * Delay between countdown steps; with AUTO_PLAY_TIME_TO_SEC at 5, a countdown from 0 plays the
     * next episode about five seconds after the view becomes visible.
     */
    private static final int REFRESH_TIME_DELAY_MILLS = 1000;
    private static final int HANDLER_MESSAGE_NEXT_AUTO_PLAY = 1;

    private static final int AUTO_PLAY_TIME_TO_SEC = 5;

    @Nullable
    private PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener;

    @Nullable
    private AdjacentEpisodeUiModel nextEpisodeUiModel;
    private ViewPlayerCompletionNextPlayBinding binding;

    private PlayerWindowInsetApplier playerWindowInsetApplier;

    // Advances the auto-play progress once per second and plays the next episode when it is full
    private final Handler HANDLER = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == HANDLER_MESSAGE_NEXT_AUTO_PLAY) {
                // Trace from progress 0: the first message runs at once and sets 1, then steps 2
                // through 5 follow a second apart. The message after progress reaches 5 takes the
                // else branch.
                int getProgress = binding.nextPlayProgress.getProgress();
                if (getProgress < AUTO_PLAY_TIME_TO_SEC) {
                    binding.nextPlayProgress.setProgress(getProgress + 1);

                    // Removing before re-sending keeps a single pending tick even if a message was
                    // also posted from onVisibilityChanged.
                    HANDLER.removeMessages(HANDLER_MESSAGE_NEXT_AUTO_PLAY);
                    HANDLER.sendEmptyMessageDelayed(HANDLER_MESSAGE_NEXT_AUTO_PLAY, REFRESH_TIME_DELAY_MILLS);
                } else {
                    HANDLER.removeMessages(HANDLER_MESSAGE_NEXT_AUTO_PLAY);
                    // Without a model from update() or without a listener, the countdown stops at
                    // full progress and plays nothing.
                    if (playerCompletionControlViewListener != null && nextEpisodeUiModel != null) {
                        AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.AUTO_PLAY);
                        playerCompletionControlViewListener.onPlayNextEpisode(nextEpisodeUiModel);
                    }
                }

            }
            return true;
        }
    });

    public PlayerCompletionNextPlayView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerCompletionNextPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerCompletionNextPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        setBackgroundResource(R.drawable.shape_player_completion_gradient_background);

        binding = ViewPlayerCompletionNextPlayBinding.inflate(LayoutInflater.from(context), this, true);

        playerWindowInsetApplier = new PlayerWindowInsetApplier(this);
    }

    /**
     * The listeners capture the given episode, so each update() call replaces them; before the
     * first update() the buttons have none.
     */
    private void updateClickListener(@NonNull final AdjacentEpisodeUiModel nextEpisodeUiModel) {
        binding.closePlayerButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            cancelComplete();

            if (playerCompletionControlViewListener != null) {
                playerCompletionControlViewListener.onFinishPlayer();
            }

            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.CLOSE);
        }));

        binding.autoPlayCancelButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            cancelAutoPlay();

            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.CANCEL);
        }));

        // Tapping the progress view plays the episode at once; pauseAutoPlay first stops the
        // countdown so the Handler cannot also trigger onPlayNextEpisode.
        binding.nextPlayProgress.setOnClickListener(OnSingleClickListener.wrap(v -> {
            pauseAutoPlay();

            if (playerCompletionControlViewListener != null) {
                playerCompletionControlViewListener.onPlayNextEpisode(nextEpisodeUiModel);
            }

            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.PLAY);
        }));

    }

    private void updateInfo(@NonNull AdjacentEpisodeUiModel nextEpisodeUiModel) {
        String title = ResourceUtils.getString(R.string.player_completion_next_episode) + " " + nextEpisodeUiModel.getTitle();

        binding.episodeTitle.setText(title);
    }

    /**
     * Unlike pauseAutoPlay, this also notifies the listener; the progress value stays where it
     * stopped.
     */
    public void cancelAutoPlay() {
        HANDLER.removeCallbacksAndMessages(null);
        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onCancelAutoPlay();
        }
    }

    /**
     * The close button calls this before onFinishPlayer, so the listener hears onCompleteCancel
     * first.
     */
    public void cancelComplete() {
        HANDLER.removeCallbacksAndMessages(null);
        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onCompleteCancel();
        }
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

    @Override
    protected void onDetachedFromWindow() {
        // Resetting here makes the next attachment start a full countdown, whereas a plain
        // visibility change resumes from the current progress.
        binding.nextPlayProgress.setProgress(0);
        HANDLER.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Each time the view turns visible, the countdown resumes from the current progress value,
        // with the first step applied immediately.
        if (visibility == VISIBLE) {
            HANDLER.removeMessages(HANDLER_MESSAGE_NEXT_AUTO_PLAY);
            HANDLER.sendEmptyMessage(HANDLER_MESSAGE_NEXT_AUTO_PLAY);
        } else {
            HANDLER.removeCallbacksAndMessages(null);
        }
    }

    public void pauseAutoPlay() {
        HANDLER.removeCallbacksAndMessages(null);
    }

    public void setPlayerCompletionControlViewListener(@Nullable PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener) {
        this.playerCompletionControlViewListener = playerCompletionControlViewListener;
    }

    public void update(@NonNull AdjacentEpisodeUiModel nextEpisodeUiModel) {
        this.nextEpisodeUiModel = nextEpisodeUiModel;
        updateInfo(nextEpisodeUiModel);
        updateClickListener(nextEpisodeUiModel);
    }
}
