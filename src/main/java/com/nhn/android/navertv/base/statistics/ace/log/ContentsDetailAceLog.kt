/*
 * Reports user actions on the content detail screen as analytics events through
 * AceClientManager.INSTANCE, one call per method and no state kept between calls. Most methods
 * choose the screen with getAceScreen, so membership content is logged under MEMBERSHIP_END and
 * other content under MOVIE_END or TV_END. Episode-list events are fixed to TV_END and add a
 * leading header category derived from the purchase type, which uses the four-argument sendNClick.
 * Boolean arguments are turned into paired actions such as ON/OFF or FOLD/SPREAD at the call site.
 */
package com.nhn.android.navertv.base.statistics.ace.log

import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NClickDataParser
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.model.ComposeContentsData.PlayType
import com.nhn.android.navertv.base.utils.StringUtils

/**
 * Stateless singleton, so its methods can be called in any order from any screen code.
 */
object ContentsDetailAceLog {
    fun additionalVideoClickEvent(mediaType: MediaType, svod: Boolean) {
        AceClientManager.INSTANCE.sendNClick(getAceScreen(mediaType, svod), NewCategory.ADDITIONAL_VIDEO_LIST, NewAction.CLICK)
    }

    fun contentsPlayerOnPlayClickEvent(mediaType: MediaType, playType: PlayType, svod: Boolean) {
        // This when has no else branch, so it lists every PlayType. PENDING_CONTENTS is counted as
        // PLAY just like CONTENTS, and NONE yields null.
        val category = when (playType) {
            PlayType.CONTENTS, PlayType.PENDING_CONTENTS -> NewCategory.PLAY
            PlayType.PREVIEW -> NewCategory.PREVIEW
            PlayType.NONE -> null
        }

        // When the category is null (PlayType.NONE), the block is skipped and no event is sent.
        category?.let {
            AceClientManager.INSTANCE.sendNClick(getAceScreen(mediaType, svod), category, NewAction.PLAY)
        }
    }

    /**
     * Episode events ignore media type and svod and always report TV_END, with the header category
     * taken from the purchase type.
     */
    fun episodeItemClickEvent(purchaseType: PurchaseType) {
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_END,
            NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            NewCategory.EPISODE_LIST,
            NewAction.CLICK
        )
    }

    fun episodeItemPurchaseClickEvent(purchaseType: PurchaseType) {
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_END,
            NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            NewCategory.EPISODE_LIST,
            NewAction.BUY
        )
    }

    fun episodeItemViewClickEvent(purchaseType: PurchaseType) {
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_END,
            NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            NewCategory.VIEW_PURCHASED_PRODUCT,
            NewAction.CLICK
        )
    }

    /**
     * RECENTLY maps to the newest-first category, and any other order maps to the past-first one;
     * the argument is the order after the change.
     */
    fun episodeOrderByClickEvent(purchaseType: PurchaseType, changedEpisodeOrderBy: EpisodeOrderBy) {
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_END,
            NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            if (changedEpisodeOrderBy == EpisodeOrderBy.RECENTLY) NewCategory.EPISODE_LIST_SORTING_NEWEST else NewCategory.EPISODE_LIST_SORTING_PAST,
            NewAction.SORT
        )
    }

    fun eventBannerClickEvent(mediaType: MediaType, svod: Boolean) {
        AceClientManager.INSTANCE.sendNClick(getAceScreen(mediaType, svod), NewCategory.EVENT_BANNER, NewAction.CLICK)
    }

    /**
     * svod is checked first, so it overrides media type. For example, MOVIE with svod=true gives
     * MEMBERSHIP_END, MOVIE with false gives MOVIE_END, and TV with false gives TV_END.
     */
    fun getAceScreen(mediaType: MediaType, svod: Boolean): NewScreen {
        if (svod) return NewScreen.MEMBERSHIP_END
        return if (mediaType == MediaType.MOVIE)  NewScreen.MOVIE_END else NewScreen.TV_END
    }

    /**
     * Returns early when StringUtils.isBlank reports source as blank. Only the two exact,
     * case-sensitive strings below send an event, and any other source is dropped without logging.
     */
    fun handleProductClickEvent(source: String?, mediaType: MediaType, svod: Boolean) {
        if (StringUtils.isBlank(source))
            return

        val aceScreen = getAceScreen(mediaType, svod)
        if (source == "RELATIVE_PRODUCT")
            AceClientManager.INSTANCE.sendNClick(aceScreen, NewCategory.RELATIVE_PRODUCT, NewAction.CLICK)
        else if (source == "ANOTHER_MOVIE_LIST")
            AceClientManager.INSTANCE.sendNClick(aceScreen, NewCategory.ANOTHER_MOVIE_LIST, NewAction.CLICK)
    }

    fun livePlayerFullscreenClick(mediaType: MediaType) {
        // The live player always passes svod=false, so it reports MOVIE_END or TV_END and never
        // MEMBERSHIP_END.
        AceClientManager.INSTANCE.sendNClick(getAceScreen(mediaType, false), NewCategory.PREVIEW, NewAction.SELECT_FULL_SCREEN)
    }

    fun livePlayerLogDump(mediaType: MediaType) {
        // Uses the string overload, sending the screen and category codes with a literal action
        // string instead of enum values.
        AceClientManager.INSTANCE.sendNClick(getAceScreen(mediaType, false).code, NewCategory.PREVIEW.code, "log_dump")
    }

    fun onCastButtonClick(mediaType: MediaType, svod: Boolean) {
        AceClientManager.INSTANCE.sendNClick(getAceScreen(mediaType, svod), NewCategory.CAST_BUTTON, NewAction.CLICK)
    }

    /**
     * isFavorite=true is sent as ON and false as OFF.
     */
    fun onFavoriteClick(mediaType: MediaType, isFavorite: Boolean, svod: Boolean) {
        AceClientManager.INSTANCE.sendNClick(
            getAceScreen(mediaType, svod),
            NewCategory.FAVORITE_BUTTON,
            if (isFavorite)  NewAction.ON else NewAction.OFF
        )
    }

    fun onSeriesOnMemberShipSignUpClick(mediaType: MediaType) {
         // Chooses the same screen as getAceScreen with svod=false, written inline.
         AceClientManager.INSTANCE.sendNClick(
            if (mediaType == MediaType.MOVIE) NewScreen.MOVIE_END else NewScreen.TV_END,
            NewCategory.MEMBERSHIP_BANNER,
            NewAction.CLICK
        )
    }

    fun onTrailerItemClick(svod: Boolean) {
        // Takes no media type, so a non-membership trailer click is always logged under MOVIE_END,
        // even for TV content.
        AceClientManager.INSTANCE.sendNClick(if (svod) NewScreen.MEMBERSHIP_END else NewScreen.MOVIE_END, NewCategory.TRAILER_LIST, NewAction.PLAY)
    }

    fun plotCollapsedClickEvent(mediaType: MediaType, isPlotCollapsed: Boolean, svod: Boolean) {
        // A collapsed plot (true) is reported as FOLD and an expanded one as SPREAD.
        AceClientManager.INSTANCE.sendNClick(getAceScreen(mediaType, svod), NewCategory.PLOT, if (isPlotCollapsed) NewAction.FOLD else NewAction.SPREAD)
    }

    /**
     * Always uses the non-membership screen. Movies send an empty header category, while TV sends
     * the one derived from the purchase type.
     */
    fun priceInfoCollapsedClickEvent(mediaType: MediaType, purchaseType: PurchaseType, isPriceCollapsed: Boolean) {
        AceClientManager.INSTANCE.sendNClick(
            getAceScreen(mediaType, false),
            if (mediaType == MediaType.MOVIE) {
                ""
            } else {
                NClickDataParser.headerCategoryOfPurchaseType(purchaseType)
            },
            NewCategory.INFORMATION,
            if (isPriceCollapsed) NewAction.FOLD else NewAction.SPREAD
        )
    }

    /**
     * For a movie, purchaseType is ignored and a MOVIE/BUY event is sent. For any other media
     * type, PURCHASE becomes BUY_ALL and every other purchase type becomes RENTAL_ALL.
     */
    fun purchaseClickEvent(mediaType: MediaType, purchaseType: PurchaseType) {
        when (mediaType) {
            MediaType.MOVIE ->
                AceClientManager.INSTANCE.sendNClick(NewScreen.MOVIE_END, NewCategory.MOVIE, NewAction.BUY)
            else ->
                AceClientManager.INSTANCE.sendNClick(
                    NewScreen.TV_END,
                    NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
                    NewCategory.EPISODE_LIST,
                    if (purchaseType == PurchaseType.PURCHASE) NewAction.BUY_ALL else NewAction.RENTAL_ALL
                )
        }
    }

    fun purchasedTabSelectedEvent(purchaseType: PurchaseType) {
        AceClientManager.INSTANCE.sendNClick(NewScreen.TV_END, NClickDataParser.headerCategoryOfPurchaseType(purchaseType), NewCategory.TAB, NewAction.CLICK)
    }

    /**
     * Both push-consent button clicks are logged under TV_END, while the popup impression below
     * reports the POPUP screen.
     */
    fun pushAgreePopUpAgreeClickEvent() {
        AceClientManager.INSTANCE.sendNClick(NewScreen.TV_END, NewCategory.AD_RECEIVE, NewAction.OK)
    }

    fun pushAgreePopUpCloseClickEvent() {
        AceClientManager.INSTANCE.sendNClick(NewScreen.TV_END, NewCategory.AD_RECEIVE, NewAction.CLOSE)
    }

    /**
     * sendSite reports that a screen was shown, not a click, and takes only the screen.
     */
    fun pushAgreePopupImpressionEvent() {
        AceClientManager.INSTANCE.sendSite(NewScreen.POPUP)
    }

    fun requestDownloadCouponEvent(mediaType: MediaType, svod: Boolean) {
         // Follows getAceScreen, so a membership coupon request is logged under MEMBERSHIP_END.
         AceClientManager.INSTANCE.sendNClick(getAceScreen(mediaType, svod), NewCategory.DOWNLOAD_COUPON, NewAction.RECEIVE)
    }

    fun showAllEpisodeClickEvent(purchaseType: PurchaseType) {
        AceClientManager.INSTANCE.sendNClick(
            NewScreen.TV_END,
            NClickDataParser.headerCategoryOfPurchaseType(purchaseType),
            NewCategory.EPISODE_ALL_LIST_VIEW,
            NewAction.CLICK
        )
    }

    fun subtitleCheckedChangedEvent(mediaType: MediaType, isChecked: Boolean, svod: Boolean) {
        // A checked subtitle box is sent as ON and an unchecked one as OFF.
        AceClientManager.INSTANCE.sendNClick(getAceScreen(mediaType, svod), NewCategory.PREVIEW_SUBTITLE,
            if (isChecked) NewAction.ON else NewAction.OFF)
    }

    /**
     * Sent without a header category, using the three-argument form and a fixed TV_END screen.
     */
    fun viewMoreEpisodeClickEvent() {
        AceClientManager.INSTANCE.sendNClick(NewScreen.TV_END, NewCategory.SVOD_EPISODE_LIST_MORE, NewAction.CLICK)
    }
}
