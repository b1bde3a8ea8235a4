/*
 * Shows the end-of-playback overlay that lists related products in a horizontal list, with close
 * and replay buttons. init builds an item decoration from two dimension resources and an adapter
 * whose item taps reach onProductClick. It also wires close and replay through
 * OnSingleClickListener.wrap. update later supplies the title and product list to the binding.
 * Each tap goes to the optional completion listener and is logged.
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
import androidx.core.util.Pair;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.databinding.ViewPlayerCompletionRelatedBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.BaseProduct;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.adapter.PlayerRelatedProductRecyclerAdapter;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.window.PlayerWindowInsetApplier;

import java.util.List;

public class PlayerCompletionRelatedView extends ConstraintLayout {

    @Nullable
    private PlayerCompletionControlView.CompletionListener playerCompletionControlViewListener;

    private ViewPlayerCompletionRelatedBinding binding;

    private PlayerWindowInsetApplier playerWindowInsetApplier;

    public PlayerCompletionRelatedView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerCompletionRelatedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerCompletionRelatedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Derives the MediaType from the product and sends it with the product number. MOVIE selects
     * the movie category for the log; every other media type selects the TV category.
     */
    private void onProductClick(BaseProduct product) {
        final MediaType mediaType = MediaType.of(product);

        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onShowRelatedProduct(mediaType, product.getProductNo());
        }

        AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                mediaType == MediaType.MOVIE ? NewCategory.PURCHASE_TOGETHER_LIST_WITH_MOVIE : NewCategory.PURCHASE_TOGETHER_LIST_WITH_TV,
                NewAction.CLICK);
    }

    /**
     * Close and replay log under the MOVIE category, unlike product taps, which use the
     * purchase-together categories.
     */
    private void onCloseClick(View view) {
        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onFinishPlayer();
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.MOVIE, NewAction.CLOSE);
    }

    private void onReplayClick(View view) {
        if (playerCompletionControlViewListener != null) {
            playerCompletionControlViewListener.onReplay();
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.MOVIE, NewAction.REPLAY);
    }

    private void init(@NonNull Context context) {
        setBackgroundResource(R.drawable.shape_player_completion_gradient_background);

        binding = ViewPlayerCompletionRelatedBinding.inflate(LayoutInflater.from(context), this, true);
        // getDimension returns pixels as a float, and the int cast truncates, so 12.6px becomes
        // 12. The first value feeds the item spacing and the second the margin argument of
        // HorizontalItemDecoration.
        binding.setHorizontalItemDecoration(new HorizontalItemDecoration(
                (int) getResources().getDimension(R.dimen.player_item_horizontal_spacing),
                (int) getResources().getDimension(R.dimen.player_completion_related_margin)));
        // Both decoration and adapter are binding variables, so the layout decides how the list
        // uses them. The adapter's callback routes item taps to onProductClick.
        binding.setRelatedProductListAdapter(new PlayerRelatedProductRecyclerAdapter(this::onProductClick));

        binding.playerCloseButton.setOnClickListener(OnSingleClickListener.wrap(this::onCloseClick));
        binding.playerReplayButton.setOnClickListener(OnSingleClickListener.wrap(this::onReplayClick));

        playerWindowInsetApplier = new PlayerWindowInsetApplier(this);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The applier sees the insets first, then super continues the default handling.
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
     * first is shown as the title and second is handed to the binding as the list, both exactly as
     * given.
     */
    public void update(@NonNull Pair<String, List<BaseProduct>> titleAndProducts) {
        binding.title.setText(titleAndProducts.first);
        binding.setRelatedProductList(titleAndProducts.second);
    }
}
