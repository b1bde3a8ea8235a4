/*
 * Gives Java code a named call for each cast button listener default; both ignore their listener
 * and button, so calling one does nothing.
 */
package com.nhn.android.navertv.base.ui.card.viewholder;

import androidx.mediarouter.app.MediaRouteButton;

/**
 * No-op default handlers for {@link BigBannerCardViewHolder.CastButtonListener} callbacks.
 */
public final class CastButtonListenerDefaults {
    public static void onCastButtonInitialized(BigBannerCardViewHolder.CastButtonListener listener, MediaRouteButton castButton) {
    }

    public static void onCastButtonClicked(BigBannerCardViewHolder.CastButtonListener listener, MediaRouteButton castButton) {
    }
}
