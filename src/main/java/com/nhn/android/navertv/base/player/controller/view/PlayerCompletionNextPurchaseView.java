/*
 * A player end screen that offers the next episode for purchase or rental, alongside close and
 * replay buttons. Construction inflates the layout and creates an inset applier. update then fills
 * the title, thumbnail, synopsis and price from an episode model and rebinds the button handlers
 * to that model. Each click forwards to the optional completion listener, skipped when none is
 * set, and then sends a click statistic whether or not a listener exists. Insets are re-requested
 * on attach and passed to the applier before default handling.
 */
package com.nhn.android.navertv.base.player.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.PhotoInfra;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionNextPurchaseBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.window.PlayerWindowInsetApplier;

import annotation.NonNull;
import annotation.Nullable;

public class PlayerCompletionNextPurchaseView extends ConstraintLayout {

    /**
     * Set from outside and may stay null, so every click handler checks it before calling.
     */
    @Nullable
    private PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener;

    private PlayerWindowInsetApplier playerWindowInsetApplier;

    private ViewPlayerCompletionNextPurchaseBinding binding;

    public PlayerCompletionNextPurchaseView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerCompletionNextPurchaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attrs and style 0, so init runs once on every
     * construction path.
     */
    public PlayerCompletionNextPurchaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(@NonNull Context context) {
        setBackgroundResource(R.drawable.shape_player_completion_gradient_background);

        // Inflates with attachToParent true so the layout's views become children of this view;
        // binding must exist before update is called.
        binding = ViewPlayerCompletionNextPurchaseBinding.inflate(LayoutInflater.from(context), this, true);

        // Created after inflation; onApplyWindowInsets dereferences it, so it has to be set before
        // any insets arrive.
        playerWindowInsetApplier = new PlayerWindowInsetApplier(this);
    }

    /**
     * Rebinds all three handlers on each update so the purchase callback receives the latest
     * episode model; the purchase button uses a plain listener while close and replay are wrapped
     * in OnSingleClickListener.
     */
    private void updateClickListener(@NonNull final AdjacentEpisodeUiModel nextEpisodeUiModel) {
        binding.purchaseNextEpisodeButton.setOnClickListener(view -> {
            if (playerCompletionControlViewListener != null) {
                playerCompletionControlViewListener.onPurchaseNextEpisode(nextEpisodeUiModel, true);
            }

            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.BUY);
        });

        binding.playerCloseButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (playerCompletionControlViewListener != null) {
                playerCompletionControlViewListener.onFinishPlayer();
            }

            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.CLOSE);
        }));

        binding.playerReplayButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (playerCompletionControlViewListener != null) {
                playerCompletionControlViewListener.onReplay();
            }

            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.REPLAY);
        }));
    }

    private void updateInfo(@NonNull AdjacentEpisodeUiModel nextEpisodeUiModel) {
        binding.episodeTitle.setText(nextEpisodeUiModel.getTitle());
        String url = nextEpisodeUiModel.getThumbnailUrl();
        // Requests a resized W640 thumbnail through PhotoInfra rather than loading the raw URL.
        binding.episodeThumbnail.setImageURI(PhotoInfra.getResizeUrl(url, PhotoInfra.Size.W640));
        binding.episodeSynopsis.setText(nextEpisodeUiModel.getSynopsis());

        // The label is the purchase or rental string, a space, then the price text; any purchase
        // type other than PURCHASE, including null, falls to the rental string.
        String buttonText = ResourceUtils.getString(
            nextEpisodeUiModel.getPurchaseType() == PurchaseType.PURCHASE ? R.string.purchase_next_episode : R.string.rental_next_episode)
            + " "
            + nextEpisodeUiModel.getPriceToText(false);

        binding.setIsFree(nextEpisodeUiModel.isFree());
        binding.purchaseNextEpisodeButton.setPrice(buttonText);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Insets go to the applier first, then ConstraintLayout does its default handling and
        // supplies the return value.
        playerWindowInsetApplier.apply(insets);

        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for a fresh inset pass on attach so the applier sees the current window insets for
        // this view.
        requestApplyInsets();
    }

    public void setPlayerCompletionControlViewListener(@Nullable PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener) {
        this.playerCompletionControlViewListener = playerCompletionControlViewListener;
    }

    /**
     * Info is filled before the listeners are rebound; both read the same model, and a later
     * update replaces the earlier handlers.
     */
    public void update(@NonNull final AdjacentEpisodeUiModel nextEpisodeUiModel) {
        updateInfo(nextEpisodeUiModel);
        updateClickListener(nextEpisodeUiModel);
    }
}
