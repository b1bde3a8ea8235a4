/*
 * An end-of-playback screen listing bundle products and recommended products in two horizontally
 * spaced lists, with close and replay buttons. init installs the item decoration, both list
 * adapters and the button handlers once. updateBundleProducts and updateRecommendProducts later
 * supply each list's title and items. Item clicks pass the media type and view sequence to the
 * optional completion listener and log a click whose category depends on whether the item is a
 * movie. Insets are re-requested on attach and applied before the default pass.
 */
package com.nhn.android.navertv.base.player.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionRelatedBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductListItemUiModel;
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendProductDataUiModel;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.adapter.PlayerRecommendRelatedProductRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.PlayerRelatedProductRecyclerAdapter;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.window.PlayerWindowInsetApplier;

import annotation.NonNull;
import annotation.Nullable;

import java.util.List;

public class PlayerCompletionRelatedView extends ConstraintLayout {

    @Nullable
    private PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener;

    private PlayerWindowInsetApplier playerWindowInsetApplier;

    private ViewPlayerCompletionRelatedBinding binding;

    public PlayerCompletionRelatedView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerCompletionRelatedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so init runs on every construction path.
     */
    public PlayerCompletionRelatedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(@NonNull Context context) {
        setBackgroundResource(R.drawable.shape_player_completion_gradient_background);

        binding = ViewPlayerCompletionRelatedBinding.inflate(LayoutInflater.from(context), this, true);

        // Item spacing and outer margin are read as float dimensions and truncated to int pixels,
        // e.g. 12.6px becomes 12.
        binding.setHorizontalItemDecoration(
                new HorizontalItemDecoration(
                        (int) getResources().getDimension(R.dimen.player_item_horizontal_spacing),
                        (int) getResources().getDimension(R.dimen.player_completion_related_margin)));

        // Adapters are created once and their lambdas read the listener field at click time, so a
        // listener set after construction is still used.
        binding.setBundleProductListAdapter(new PlayerRelatedProductRecyclerAdapter(model -> {
            MediaType mediaType = model.getMediaType();

            if (playerCompletionControlViewListener != null) {
                playerCompletionControlViewListener.onShowBundleProduct(mediaType,  model.getViewSeq());
            }

            // Movie items log the movie category; any other media type, including null, logs the
            // TV category.
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, mediaType == MediaType.MOVIE ? NewCategory.PURCHASE_TOGETHER_LIST_WITH_MOVIE : NewCategory.PURCHASE_TOGETHER_LIST_WITH_TV, NewAction.CLICK);
        }));

        // Same flow as the bundle list but for recommend models; both lists log under identical
        // categories.
        binding.setRecommendProductListAdapter(new PlayerRecommendRelatedProductRecyclerAdapter(model -> {
            MediaType mediaType = model.getMediaType();
            int viewSeq = model.getViewSeq();

            if (playerCompletionControlViewListener != null) {
                playerCompletionControlViewListener.onShowRecommendProduct(mediaType, viewSeq);
            }

            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, mediaType == MediaType.MOVIE ? NewCategory.PURCHASE_TOGETHER_LIST_WITH_MOVIE : NewCategory.PURCHASE_TOGETHER_LIST_WITH_TV, NewAction.CLICK);

        }));

        binding.playerCloseButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (playerCompletionControlViewListener != null) {
                playerCompletionControlViewListener.onFinishPlayer();
            }

            // Close and replay log under the MOVIE category regardless of which items are shown.
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.MOVIE, NewAction.CLOSE);
        }));

        binding.playerReplayButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (playerCompletionControlViewListener != null) {
                playerCompletionControlViewListener.onReplay();
            }
            
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.MOVIE, NewAction.REPLAY);
        }));

        // Built last in init; it must exist before the first onApplyWindowInsets call.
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

    /**
     * pair.first becomes the section title and pair.second the item list handed to the binding.
     */
    public void updateBundleProducts(@NonNull Pair<String, List<BundleProductListItemUiModel>> pair) {
        binding.title.setText(pair.first);
        binding.setBundleProductList(pair.second);
    }

    /**
     * Same as updateBundleProducts but for the recommend section's title and list.
     */
    public void updateRecommendProducts(@NonNull Pair<String, List<RecommendProductDataUiModel>> pair) {
        binding.recommendTitle.setText(pair.first);
        binding.setRecommendProductList(pair.second);
    }

}
