/*
 * Bundles the ad UI's view group, the player and the companion slots into one object, and is
 * handed to AdLoader.requestAds with each request.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise

import android.view.ViewGroup
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdPlayer

/**
 * Where an ad is shown: the view group for the ad UI, the player that plays it, and the companion
 * ad slots (none when null is given).
 */
class AdDisplayContainer(
    override var adContainer: ViewGroup,
    val videoAdPlayer: VideoAdPlayer,
    companionAdSlots: Collection<CompanionAdSlot>?
) : BaseDisplayContainer {
    /**
     * A null from the caller becomes an empty list, so readers never need a null check; the var
     * can later be replaced with any non-null collection.
     */
    override var companionAdSlots: Collection<CompanionAdSlot> = companionAdSlots ?: emptyList()
}
