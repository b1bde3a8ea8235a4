/*
 * Static click helpers whose on-methods forward to dispatch methods with empty bodies, so neither
 * click path does anything with the listener.
 */
package com.nhn.android.navertv.base.ui.card.viewholder;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel;

/**
 * No-op default handlers for {@link SvodRankingCardViewHolder.Listener} callbacks.
 */
public final class RankingCardListenerHelper {
    /**
     * Accepts a null product model; neither argument is read here.
     */
    public static void dispatchProductClick(SvodRankingCardViewHolder.Listener listener, @Nullable RankingProductDataUiModel rankingProductDataUiModel) {
    }

    public static void dispatchRankingClick(SvodRankingCardViewHolder.Listener listener) {
    }

    /**
     * Same result as calling dispatchProductClick directly.
     */
    public static void onProductClick(SvodRankingCardViewHolder.Listener listener, RankingProductDataUiModel rankingProductDataUiModel) {
        dispatchProductClick(listener, rankingProductDataUiModel);
    }

    public static void onRankingClick(SvodRankingCardViewHolder.Listener listener) {
        dispatchRankingClick(listener);
    }
}
