/*
 * Reports tv_episodelist screen views and clicks to the ACE statistics client through
 * AceClientManager. sendSite sends only the screen, while every other function sends an NClick
 * whose screen is fixed to TV_EPISODE_LIST and whose header is derived from the given PurchaseType
 * by NClickDataParser. The functions differ only in the category and action pairs they pick, and
 * two of them choose one of those from their argument. No state is kept, so calls can be made in
 * any order.
 */
package com.nhn.android.navertv.statistics.ace.log

import com.nhn.android.navertv.constants.EpisodeOrderBy
import com.nhn.android.navertv.constants.PurchaseType
import com.nhn.android.navertv.statistics.AceClientManager
import com.nhn.android.navertv.statistics.ace.NClickDataParser
import com.nhn.android.navertv.statistics.ace.NewAction
import com.nhn.android.navertv.statistics.ace.NewCategory
import com.nhn.android.navertv.statistics.ace.NewScreen

object EpisodeSeriesAceLog {
    /**
     * Records a page visit for the episode list rather than a click, so it carries no
     * purchase-dependent header.
     */
    fun sendSite() {
        AceClientManager.sendSite(NewScreen.TV_EPISODE_LIST)
    }

    /**
     * 전체재생
     *
     * section(new_screen) : tv_episodelist
     * header1(new_category) : ({rent_episodelist|buy_episodelist}) : {구매|대여}
     * category1(new_category) : episode_all_list
     * action(new_action) : select_all
     */
    fun allSelectOnClickEvent(purchaseType: PurchaseType) {
        // Shares EPISODE_ALL_LIST with checkEpisodeItemEvent and showEpisodeDetailEvent; only the
        // SELECT_ALL action tells the select-all tap apart from those.
        AceClientManager.sendNClick(
            screen = NewScreen.TV_EPISODE_LIST,
            header = NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            category = NewCategory.EPISODE_ALL_LIST,
            action = NewAction.SELECT_ALL
        )
    }

    /**
     * 뒤로 가기 버튼
     *
     * section(new_screen) : tv_episodelist
     * header1(new_category) : ({rent_episodelist|buy_episodelist}) : {구매|대여}
     * category1(new_category) : back
     * action(new_action) : click
     */
    fun backButtonClickEvent(purchaseType: PurchaseType) {
        // Uses the generic CLICK action, so the BACK category is the only thing that separates
        // this event from an episode click.
        AceClientManager.sendNClick(
            screen = NewScreen.TV_EPISODE_LIST,
            header = NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            category = NewCategory.BACK,
            action = NewAction.CLICK
        )
    }

    /**
     * 체크박스 선택
     * section(new_screen) : tv_episodelist
     * header1(new_category) : ({rent_episodelist|buy_episodelist}) : {구매|대여}
     * category1(new_category) : episode_all_list
     * action(new_action) : select
     */
    fun checkEpisodeItemEvent(purchaseType: PurchaseType) {
        AceClientManager.sendNClick(
            screen = NewScreen.TV_EPISODE_LIST,
            header = NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            category = NewCategory.EPISODE_ALL_LIST,
            action = NewAction.SELECT
        )
    }

    /**
     * 목록 정렬(최신화 순, 과거화 순)
     * section(new_screen) : tv_episodelist
     * header1(new_category) : ({rent_episodelist|buy_episodelist}) : {구매|대여}
     * category1(new_category) : episode_all_list_sorting_newest({최신에피소드 순, 릴리즈 순})
     *                           episode_all_list_sorting_past({꺳날 순, 최신에피소드 순})
     * action(new_action) : sort
     */
    fun episodeOrderByClickEvent(purchaseType: PurchaseType, selectedEpisodeOrderBy: EpisodeOrderBy) {
        // Only EpisodeOrderBy.RECENTLY maps to the newest category; every other order value falls
        // through to the past category, so a newly added EpisodeOrderBy entry would be logged as
        // past sorting.
        AceClientManager.sendNClick(
            screen = NewScreen.TV_EPISODE_LIST,
            header = NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            category = if (selectedEpisodeOrderBy == EpisodeOrderBy.RECENTLY)
                NewCategory.EPISODE_ALL_LIST_SORTING_NEWEST
            else
                NewCategory.EPISODE_ALL_LIST_SORTING_PAST,
            action = NewAction.SORT
        )
    }

    /**
     * 구매(대여) 버튼
     * section(new_screen) : tv_episodelist
     * header1(new_category) : ({rent_episodelist|buy_episodelist}) : {구매|대여}
     * category1(new_category) : episode_all_list
     * action(new_action) : buy_selected / rental_selected
     */
    fun purchaseClickEvent(purchaseType: PurchaseType) {
        // PurchaseType decides both the header and the action here: PURCHASE gives BUY_SELECTED,
        // and any other type gives RENTAL_SELECTED.
        AceClientManager.sendNClick(
            screen = NewScreen.TV_EPISODE_LIST,
            header = NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            category = NewCategory.EPISODE_ALL_LIST,
            action = if (purchaseType == PurchaseType.PURCHASE)
                NewAction.BUY_SELECTED
            else
                NewAction.RENTAL_SELECTED
        )
    }

    /**
     * 특정 에피소드 클릭시
     * section(new_screen) : tv_episodelist
     * header1(new_category) : ({rent_episodelist|buy_episodelist}) : {구매|대여}
     * category1(new_category) : episode_all_list
     * action(new_action) : click
     */
    fun showEpisodeDetailEvent(purchaseType: PurchaseType) {
        // Sends the same screen, header and category as checkEpisodeItemEvent; the CLICK action
        // instead of SELECT is the only field that differs.
        AceClientManager.sendNClick(
            screen = NewScreen.TV_EPISODE_LIST,
            header = NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            category = NewCategory.EPISODE_ALL_LIST,
            action = NewAction.CLICK
        )
    }
}
