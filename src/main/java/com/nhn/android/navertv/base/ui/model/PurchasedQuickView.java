/*
 * Starts playback through a listener when given a positive sequence number, and reports whether it
 * did so.
 */
package com.nhn.android.navertv.base.ui.model;

public class PurchasedQuickView {

    private final OnPlaybackListener onPlaybackListener;

    public PurchasedQuickView(OnPlaybackListener onPlaybackListener) {
        this.onPlaybackListener = onPlaybackListener;
    }

    /**
     * Zero or negative values skip the listener and return false, while 5 fires onPlaybackReady(5)
     * and returns true.
     */
    public boolean playBackOnReadyIfPurchasedProduct(int liquidSeq) {

        if (liquidSeq > 0) {
            onPlaybackListener.onPlaybackReady(liquidSeq);
            return true;
        }

        return false;
    }

    public interface OnPlaybackListener {
        void onPlaybackReady(int liquidSeq);
    }
}
