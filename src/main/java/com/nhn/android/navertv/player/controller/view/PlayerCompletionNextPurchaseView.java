/*
 * Shows the end-of-playback overlay for a next episode that must be bought or rented. It fills in
 * the title, a resized thumbnail, the synopsis, a free flag and a price button, and offers close
 * and replay. update fills the views from a NextEpisodeUiModel, then attaches all click listeners,
 * so no button responds before the first update. Each tap goes to the optional completion listener
 * and logs a click under the NEXT_EPISODE category.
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
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.databinding.ViewPlayerCompletionNextPurchaseBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.model.NextEpisodeUiModel;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.window.PlayerWindowInsetApplier;

public class PlayerCompletionNextPurchaseView extends ConstraintLayout {

    @Nullable
    private PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener;

    private ViewPlayerCompletionNextPurchaseBinding binding;

    private PlayerWindowInsetApplier playerWindowInsetApplier;


    public PlayerCompletionNextPurchaseView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerCompletionNextPurchaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerCompletionNextPurchaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Always passes true as the second argument of onPurchaseNextEpisode, then logs BUY whether or
     * not a listener is set.
     */
    private void onPurchaseClick(NextEpisodeUiModel nextEpisodeUiModel, View view) {
        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onPurchaseNextEpisode(nextEpisodeUiModel, true);
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.BUY);
    }

    /**
     * Asks the listener to finish the player, then logs CLOSE.
     */
    private void onCloseClick(View view) {
        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onFinishPlayer();
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.CLOSE);
    }

    /**
     * Triggers the replay callback, then logs REPLAY under the same category as the other buttons
     * here.
     */
    private void onReplayClick(View view) {
        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onReplay();
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.REPLAY);
    }

    private void init(@NonNull Context context) {
        setBackgroundResource(R.drawable.shape_player_completion_gradient_background);

        // Inflates into this view with attachToRoot true. Unlike the default view, no listeners
        // are set here; they wait for update.
        binding = ViewPlayerCompletionNextPurchaseBinding.inflate(LayoutInflater.from(context), this, true);

        playerWindowInsetApplier = new PlayerWindowInsetApplier(this);
    }

    private void updateClickListener(@NonNull NextEpisodeUiModel nextEpisodeUiModel) {
        // The purchase listener captures this call's model, so the purchase request carries the
        // episode from the latest update. Every update replaces all three listeners.
        binding.purchaseNextEpisodeButton.setOnClickListener(view -> onPurchaseClick(nextEpisodeUiModel, view));

        binding.playerCloseButton.setOnClickListener(OnSingleClickListener.wrap(this::onCloseClick));
        binding.playerReplayButton.setOnClickListener(OnSingleClickListener.wrap(this::onReplayClick));
    }

    private void updateInfo(@NonNull NextEpisodeUiModel nextEpisodeUiModel) {
        PurchaseType purchaseType = nextEpisodeUiModel.getPurchaseType();

        binding.episodeTitle.setText(nextEpisodeUiModel.getTitle());

        final String thumbnailUrl = nextEpisodeUiModel.getThumbnailUrl();
        // The raw thumbnail URL goes through PhotoInfra.getResizeUrl with the W640 size before it
        // is set as the image URI.
        binding.episodeThumbnail.setImageURI(PhotoInfra.getResizeUrl(thumbnailUrl, PhotoInfra.Size.W640));

        binding.episodeSynopsis.setText(nextEpisodeUiModel.getSynopsis());

        // Only PurchaseType.PURCHASE selects the purchase label; any other type, null included,
        // selects the rental label. The button text is that label, a space, then
        // getPriceToText(false).
        int purchaseStringId = purchaseType == PurchaseType.PURCHASE ? R.string.purchase_next_episode : R.string.rental_next_episode;
        String price = ResourceUtils.getString(purchaseStringId) + " " + nextEpisodeUiModel.getPriceToText(false);

        // isFree is a binding variable, so layout expressions decide what depends on it; the price
        // text is set either way.
        binding.setIsFree(nextEpisodeUiModel.isFree());
        binding.purchaseNextEpisodeButton.setPrice(price);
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

    public void setPlayerCompletionControlViewListener(@Nullable PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener) {
        this.playerCompletionControlViewListener = playerCompletionControlViewListener;
    }

    /**
     * Fills the views first, then binds the listeners to the same model.
     */
    public void update(@NonNull NextEpisodeUiModel nextEpisodeUiModel) {
        updateInfo(nextEpisodeUiModel);

        updateClickListener(nextEpisodeUiModel);
    }
}
