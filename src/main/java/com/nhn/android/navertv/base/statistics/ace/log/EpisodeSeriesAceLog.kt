/*
 * Reports actions on the TV episode list screen, where episodes can be selected, sorted and bought
 * in bulk. Every click event uses TV_EPISODE_LIST plus a header category that NClickDataParser
 * derives from the purchase type, so each caller must pass the list's current purchase type.
 * sendSite is the one page-view event and takes no arguments. No state is kept, so calls are
 * independent.
 */
package com.nhn.android.navertv.base.statistics.ace.log

import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NClickDataParser
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen

object EpisodeSeriesAceLog {
    /**
     * Select-all and single-item checks (below) share the EPISODE_ALL_LIST category and differ
     * only in action, SELECT_ALL versus SELECT.
     */
    fun allSelectOnClickEvent(purchaseType: PurchaseType) {
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_EPISODE_LIST,
            NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            NewCategory.EPISODE_ALL_LIST,
            NewAction.SELECT_ALL
        )
    }

    fun backButtonClickEvent(purchaseType: PurchaseType) {
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_EPISODE_LIST,
            NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            NewCategory.BACK,
            NewAction.CLICK
        )
    }

    fun checkEpisodeItemEvent(purchaseType: PurchaseType) {
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_EPISODE_LIST,
            NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            NewCategory.EPISODE_ALL_LIST,
            NewAction.SELECT
        )
    }

    /**
     * RECENTLY gives the newest-first category, and any other order gives the past-first one.
     */
    fun episodeOrderByClickEvent(purchaseType: PurchaseType, selectedEpisodeOrderBy: EpisodeOrderBy) {
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_EPISODE_LIST,
            NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            if (selectedEpisodeOrderBy == EpisodeOrderBy.RECENTLY) NewCategory.EPISODE_ALL_LIST_SORTING_NEWEST else NewCategory.EPISODE_ALL_LIST_SORTING_PAST,
            NewAction.SORT
        )
    }

    /**
     * Buying from this list reports BUY_SELECTED for PURCHASE and RENTAL_SELECTED otherwise,
     * unlike the content detail screen, which reports BUY_ALL and RENTAL_ALL.
     */
    fun purchaseClickEvent(purchaseType: PurchaseType) {
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_EPISODE_LIST,
            NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            NewCategory.EPISODE_ALL_LIST,
            if (purchaseType == PurchaseType.PURCHASE) NewAction.BUY_SELECTED else NewAction.RENTAL_SELECTED
        )
    }

    fun sendSite() {
        AceClientManager.INSTANCE.sendSite(NewScreen.TV_EPISODE_LIST)
    }

    /**
     * Opening an episode's detail is logged as a plain CLICK on EPISODE_ALL_LIST, with the same
     * category and header as item selection.
     */
    fun showEpisodeDetailEvent(purchaseType: PurchaseType) {
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_EPISODE_LIST,
            NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            NewCategory.EPISODE_ALL_LIST,
            NewAction.CLICK
        )
    }
}
