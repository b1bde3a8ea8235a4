/*
 * Reports actions on the TV episode detail screen. Every event uses TV_EPISODE_DETAIL, and none
 * adds a header category. Each method sends a single event through AceClientManager.INSTANCE and
 * keeps no state. Boolean or purchase-type arguments only choose between paired actions.
 */
package com.nhn.android.navertv.base.statistics.ace.log

import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen

object EpisodeDetailAceLog {
    fun episodeItemSelectedEvent() {
        AceClientManager.INSTANCE.sendNClick(NewScreen.TV_EPISODE_DETAIL, NewCategory.EPISODE_NAVIGATION, NewAction.CLICK)
    }

    fun onCastButtonClick() {
        AceClientManager.INSTANCE.sendNClick(NewScreen.TV_EPISODE_DETAIL, NewCategory.CAST_BUTTON, NewAction.CLICK)
    }

    fun onSeriesOnMemberShipSignUpClick(svod: Boolean) {
        // The screen and category are the same whatever value svod has.
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_EPISODE_DETAIL,
            NewCategory.MEMBERSHIP_BANNER,
            NewAction.CLICK
        )
    }

    fun previewPlayerOnPlayClickEvent() {
        AceClientManager.INSTANCE.sendNClick(NewScreen.TV_EPISODE_DETAIL, NewCategory.PREVIEW, NewAction.PLAY)
    }

    fun priceInfoCollapsedClickEvent(isPriceCollapsed: Boolean) {
        // A collapsed price block (true) is reported as FOLD, otherwise as SPREAD.
        AceClientManager.INSTANCE.sendNClick(NewScreen.TV_EPISODE_DETAIL, NewCategory.INFORMATION,
        if (isPriceCollapsed) NewAction.FOLD else NewAction.SPREAD)
    }

    fun purchaseEvent(purchaseType: PurchaseType) {
        // PURCHASE is sent as BUY, and every other purchase type as RENTAL.
        AceClientManager.INSTANCE.sendNClick(NewScreen.TV_EPISODE_DETAIL, NewCategory. EPISODE_PRODUCT,
            if (purchaseType == PurchaseType.PURCHASE) NewAction.BUY else NewAction.RENTAL)
    }

    fun requestDownloadCouponEvent() {
        AceClientManager.INSTANCE.sendNClick(NewScreen.TV_EPISODE_DETAIL, NewCategory.DOWNLOAD_COUPON, NewAction.RECEIVE)
    }

    /**
     * Screen-view event for the episode detail page, separate from the click events.
     */
    fun sendSite() {
        AceClientManager.INSTANCE.sendSite(NewScreen.TV_EPISODE_DETAIL)
    }

    fun subtitleCheckedChangedEvent(isChecked: Boolean) {
        // A checked subtitle box maps to ON and an unchecked one to OFF.
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_EPISODE_DETAIL, NewCategory.PREVIEW_SUBTITLE,
            if (isChecked) NewAction.ON else NewAction.OFF
        )
    }
}
