/*
 * Shows the next-episode overlay, whose countdown auto-plays that episode. The Handler advances
 * nextPlayProgress by one step per second up to AUTO_PLAY_TIME_TO_SEC. At that value it logs
 * AUTO_PLAY and calls onPlayNextEpisode, but only when both a listener and a model are present.
 * Becoming visible starts or resumes the countdown. Hiding, detaching, cancel, pause, close and
 * play each clear the pending messages. update must run with a model before any button responds,
 * because all click listeners are attached there and not in init.
 */
package com.nhn.android.navertv.player.controller.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewPlayerCompletionNextPlayBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.model.NextEpisodeUiModel;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.window.PlayerWindowInsetApplier;

public class PlayerCompletionNextPlayView extends ConstraintLayout {

    private static final int HANDLER_MESSAGE_NEXT_AUTO_PLAY = 1;
    private static final int REFRESH_TIME_DELAY_MILLS = 1000;
    /**
     * Progress value at which auto play fires. Traced from 0: the visibility trigger ticks at once
     * (0→1), then one tick per second gives 2, 3, 4, 5 at t=4s, and at t=5s the value 5 is no
     * longer below 5, so the next episode starts about five seconds after the view appears.
     */
    private static final int AUTO_PLAY_TIME_TO_SEC = 5;

    /**
     * Built without an explicit Looper, so messages run on the looper of the thread that
     * constructs the view, where touching the binding is allowed.
     */
    private final Handler HANDLER = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == HANDLER_MESSAGE_NEXT_AUTO_PLAY) {
                // The progress bar value is the countdown state itself; there is no separate
                // counter. Only onDetachedFromWindow resets it, so a pause followed by becoming
                // visible again resumes from the current value.
                int autoPlayValue = binding.nextPlayProgress.getProgress();

                if (autoPlayValue < AUTO_PLAY_TIME_TO_SEC) {
                    binding.nextPlayProgress.setProgress(autoPlayValue + 1);

                    // Removing before posting keeps at most one tick pending, so overlapping
                    // triggers cannot make the countdown run faster.
                    HANDLER.removeMessages(HANDLER_MESSAGE_NEXT_AUTO_PLAY);
                    HANDLER.sendEmptyMessageDelayed(HANDLER_MESSAGE_NEXT_AUTO_PLAY, REFRESH_TIME_DELAY_MILLS);
                } else {
                    HANDLER.removeMessages(HANDLER_MESSAGE_NEXT_AUTO_PLAY);
                    // If either the listener or the model is missing, the countdown stops without
                    // reposting and progress stays at 5. A later visibility change then reaches
                    // this branch on its first tick.
                    if (playerCompletionControlViewListener != null && nextEpisodeUiModel != null) {
                        AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.AUTO_PLAY);
                        playerCompletionControlViewListener.onPlayNextEpisode(nextEpisodeUiModel);
                    }
                }
            }
            // Returning true marks every message handled, including other what values, which are
            // ignored.
            return true;
        }
    });

    private ViewPlayerCompletionNextPlayBinding binding;

    private PlayerWindowInsetApplier playerWindowInsetApplier;

    @Nullable
    private PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener;

    @Nullable
    private NextEpisodeUiModel nextEpisodeUiModel;

    public PlayerCompletionNextPlayView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerCompletionNextPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerCompletionNextPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * cancelComplete runs first, so no pending tick can start auto play after the player has been
     * asked to finish.
     */
    private void onCloseClick(View view) {
        cancelComplete();

        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onFinishPlayer();
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.CLOSE);
    }

    /**
     * Stops the countdown and reports onCancelAutoPlay. The progress stays where it stopped and
     * the overlay stays up.
     */
    private void onCancelClick(View view) {
        cancelAutoPlay();

        AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.CANCEL);
    }

    /**
     * Uses the model captured when update bound this listener, not the nextEpisodeUiModel field.
     */
    private void onPlayClick(NextEpisodeUiModel nextEpisodeUiModel, View view) {
        cancelComplete();

        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onPlayNextEpisode(nextEpisodeUiModel);
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.PLAY);
    }

    private void init(@NonNull Context context) {
        setBackgroundResource(R.drawable.shape_player_completion_gradient_background);

        binding = ViewPlayerCompletionNextPlayBinding.inflate(LayoutInflater.from(context), this, true);

        playerWindowInsetApplier = new PlayerWindowInsetApplier(this);
    }

    /**
     * All three listeners are attached on every update, and each call replaces the previous ones.
     * The progress view itself serves as the play button, bound to the given model.
     */
    private void updateClickListener(@NonNull NextEpisodeUiModel nextEpisodeUiModel) {
        binding.closePlayerButton.setOnClickListener(OnSingleClickListener.wrap(this::onCloseClick));
        binding.autoPlayCancelButton.setOnClickListener(OnSingleClickListener.wrap(this::onCancelClick));

        binding.nextPlayProgress.setOnClickListener(OnSingleClickListener.wrap(view -> onPlayClick(nextEpisodeUiModel, view)));
    }

    private void updateInfo(@NonNull NextEpisodeUiModel nextEpisodeUiModel) {
        // The visible title is the localized prefix string, a space, then the episode title.
        String nextTitle = ResourceUtils.getString(R.string.player_completion_next_episode) + " " + nextEpisodeUiModel.getTitle();

        binding.episodeTitle.setText(nextTitle);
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

    @Override
    protected void onDetachedFromWindow() {
        // Resetting to 0 makes a re-attached view count down from the start. Clearing the handler
        // stops ticks from touching a detached view.
        binding.nextPlayProgress.setProgress(0);
        HANDLER.removeCallbacksAndMessages(null);

        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // This also fires when an ancestor's visibility changes; changedView can be that ancestor.
        // Any VISIBLE report restarts ticking immediately from the current progress.
        if (visibility == View.VISIBLE) {
            HANDLER.removeMessages(HANDLER_MESSAGE_NEXT_AUTO_PLAY);
            HANDLER.sendEmptyMessage(HANDLER_MESSAGE_NEXT_AUTO_PLAY);
        } else {
            HANDLER.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Clears the countdown like cancelComplete, but reports onCancelAutoPlay instead of
     * onCompleteCancel.
     */
    public void cancelAutoPlay() {
        HANDLER.removeCallbacksAndMessages(null);

        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onCancelAutoPlay();
        }
    }

    public void cancelComplete() {
        HANDLER.removeCallbacksAndMessages(null);

        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onCompleteCancel();
        }
    }

    /**
     * Stops ticking without any listener callback and without resetting progress, so the next
     * VISIBLE change resumes the countdown.
     */
    public void pauseAutoPlay() {
        HANDLER.removeCallbacksAndMessages(null);
    }

    public void setPlayerCompletionControlViewListener(@Nullable PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener) {
        this.playerCompletionControlViewListener = playerCompletionControlViewListener;
    }

    /**
     * The model is stored first because the Handler's auto-play branch reads the field, while the
     * click listeners capture the argument.
     */
    public void update(@NonNull NextEpisodeUiModel nextEpisodeUiModel) {
        this.nextEpisodeUiModel = nextEpisodeUiModel;

        updateInfo(nextEpisodeUiModel);
        updateClickListener(nextEpisodeUiModel);
    }
}
