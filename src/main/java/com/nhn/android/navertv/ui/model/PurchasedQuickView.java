/*
 * Starts playback of a purchased item by handing its liquid sequence number to the listener given
 * at construction.
 */
package com.nhn.android.navertv.ui.model;

public class PurchasedQuickView {
    private final OnPlaybackListener onPlaybackListener;

    public PurchasedQuickView(OnPlaybackListener onPlaybackListener) {
        this.onPlaybackListener = onPlaybackListener;
    }

    public boolean playBackOnReadyIfPurchasedProduct(int purchasedLiquidSeq) {
        // Only positive numbers count; 0, or the -1 fallback of getLiquidSeqNoAtFirstProduct,
        // returns false with no callback.
        if (purchasedLiquidSeq > 0) {
            onPlaybackListener.onPlaybackReady(purchasedLiquidSeq);
            return true;
        }

        return false;
    }

    public interface OnPlaybackListener {
        void onPlaybackReady(int liquidSeq);
    }
}
