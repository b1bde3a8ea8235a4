/*
 * Bottom menu offering the next episode near the end of playback, with either a play button or a
 * purchase/rental button. The host calls shouldShow with the current duration and position, then
 * show or hide, and calls update to fill in the episode data. Clicks are forwarded to the optional
 * CompletionListener and always reported through AceClientManager, even when no listener is set.
 * Window insets are passed to a PlayerWindowInsetApplier created during construction.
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
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.databinding.ViewPlayerPurchaseNextEpisodeShortMenuBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.model.NextEpisodeUiModel;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.window.PlayerWindowInsetApplier;

public class PlayerNextEpisodeShortMenuView extends ConstraintLayout {
    /**
     * Threshold compared with the remaining time, duration minus position, in shouldShow; it is in
     * the same units as those two arguments.
     */
    public static final int VISIBLE_TIME_TO_SEC = 50;

    private ViewPlayerPurchaseNextEpisodeShortMenuBinding binding;

    private PlayerWindowInsetApplier playerWindowInsetApplier;

    @Nullable
    private PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener;

    public PlayerNextEpisodeShortMenuView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerNextEpisodeShortMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerNextEpisodeShortMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs in every constructor, so binding and playerWindowInsetApplier are non-null
        // before any insets or clicks arrive.
        init(context);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        playerWindowInsetApplier.apply(insets);
        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for insets again once attached, so the applier receives them even if they were
        // dispatched before this view joined the window.
        requestApplyInsets();
    }

    private void onPlayClicked(NextEpisodeUiModel nextEpisodeUiModel, View view) {
        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onPlayNextEpisode(nextEpisodeUiModel);
        }
        AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.PLAY
        );
    }

    private void onPurchaseClicked(NextEpisodeUiModel nextEpisodeUiModel, View view) {
        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onPurchaseNextEpisode(nextEpisodeUiModel, true);
        }
        AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.BUY
        );
    }

    public void setPlayerCompletionControlViewListener(@Nullable PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener) {
        this.playerCompletionControlViewListener = playerCompletionControlViewListener;
    }

    /**
     * True when the remaining time is at or below the threshold, e.g. duration 600 and position
     * 560 leave 40, which is at most 50, so true; 600 and 540 leave 60, so false. A position past
     * the duration gives a negative remainder and also returns true.
     */
    public boolean shouldShow(int duration, int position) {
        return VISIBLE_TIME_TO_SEC >= (duration - position);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Both click handlers capture the model passed here, so each call rebinds the buttons to the
     * latest episode.
     */
    public void update(@NonNull NextEpisodeUiModel nextEpisodeUiModel) {
        updateInfo(nextEpisodeUiModel);
        updateClickListener(nextEpisodeUiModel);
    }

    private void init(@NonNull Context context) {
        setBackgroundResource(R.drawable.shape_player_next_episode_short_menu_gradient_background);
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewPlayerPurchaseNextEpisodeShortMenuBinding.inflate(inflater, this, true);
        this.playerWindowInsetApplier = new PlayerWindowInsetApplier(this);
        // The menu starts GONE and appears only when show is called.
        hide();
    }

    private void updateClickListener(@NonNull NextEpisodeUiModel nextEpisodeUiModel) {
        binding.purchaseNextEpisode.setOnClickListener(
                OnSingleClickListener.wrap(view -> onPurchaseClicked(nextEpisodeUiModel, view))
        );
        binding.viewNextEpisode.setOnClickListener(
                OnSingleClickListener.wrap(view -> onPlayClicked(nextEpisodeUiModel, view))
        );
    }

    private void updateInfo(@NonNull NextEpisodeUiModel nextEpisodeUiModel) {
        binding.episodeTitle.setText(nextEpisodeUiModel.getTitle());
        // Playable episodes get only the play button. Otherwise the price and purchase button are
        // shown, and their texts depend on the purchase type.
        if (nextEpisodeUiModel.isValidPlayback()) {
            binding.purchaseNextEpisodePrice.setVisibility(GONE);
            binding.purchaseNextEpisode.setVisibility(GONE);
            binding.viewNextEpisode.setVisibility(VISIBLE);
            binding.viewNextEpisode.setTag(nextEpisodeUiModel.getPurchaseId());
            binding.purchaseNextEpisodeLabel.setText(ResourceUtils.getString(R.string.next_episode));
        } else {
            binding.purchaseNextEpisodePrice.setVisibility(VISIBLE);
            binding.purchaseNextEpisode.setVisibility(VISIBLE);
            binding.viewNextEpisode.setVisibility(GONE);
            binding.setIsFree(nextEpisodeUiModel.isFree());
            binding.purchaseNextEpisodePrice.setPrice(nextEpisodeUiModel.getPriceToText(false));
            binding.purchaseNextEpisode.setText(
                    ResourceUtils.getString(
                            nextEpisodeUiModel.getPurchaseType() == PurchaseType.PURCHASE ?
                                    R.string.purchase_now : R.string.rental_now
                    )
            );
            binding.purchaseNextEpisodeLabel.setText(
                    ResourceUtils.getString(
                            nextEpisodeUiModel.getPurchaseType() == PurchaseType.PURCHASE ?
                                    R.string.purchase_next_episode : R.string.rental_next_episode
                    )
            );
        }
    }
}
