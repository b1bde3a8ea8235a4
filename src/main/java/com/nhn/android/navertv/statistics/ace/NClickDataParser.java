/*
 * Translates app-side settings, filters, tab positions and content categories into NewAction,
 * NewCategory and NewScreen values, or into code strings, for click statistics. Each mapper is
 * static and keeps no state. Most mappers answer null or unmatched input with an UNKNOWN constant,
 * or with the "unknown_" string, instead of throwing. Content categories are matched first by
 * exact Korean display name and then by the flags on CategoryUiModel. The three-argument
 * tabCategoryOf builds on categoryOf, using a tab index to refine a broad category into a per-tab
 * value.
 */
package com.nhn.android.navertv.statistics.ace;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.constants.LibraryFilter;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.MyLNB;
import com.nhn.android.navertv.constants.PlaySpeed;
import com.nhn.android.navertv.constants.PurchaseHistoryFilter;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.constants.SearchOrderBy;
import com.nhn.android.navertv.constants.SearchType;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.player.constants.SubtitleSize;
import com.nhn.android.navertv.player.subtitle.SubtitleLanguage;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;
import java.util.Locale;

public class NClickDataParser {

    private NClickDataParser() {
        // Utility class shouldn't be instantiated.
    }

    /**
     * Maps each PlaySpeed constant named in the switch to its SELECT_ action. Null, or any
     * constant the switch does not list, falls through to UNKNOWN.
     */
    public static NewAction actionOfPlaySpeed(final PlaySpeed speed) {
        if (speed == null) {
            return NewAction.UNKNOWN;
        }

        switch (speed) {
            case X_0_5:
                return NewAction.SELECT_X_0_5;
            case X_1_0:
                return NewAction.SELECT_X_1;
            case X_1_25:
                return NewAction.SELECT_X_1_25;
            case X_1_5:
                return NewAction.SELECT_X_1_5;
            case X_2_0:
                return NewAction.SELECT_X_2;
        }
        return NewAction.UNKNOWN;
    }

    /**
     * Unlike the other action mappers, this returns a raw code string, because the language part
     * is appended at run time rather than taken from a fixed NewAction constant.
     */
    public static String actionOfSubtitleLanguage(final SubtitleLanguage language) {
        if (language == null) {
            return NewAction.UNKNOWN.getCode();
        }

        final Locale locale = language.toLocale();
        // This check covers a language whose toLocale result is null; without it, getLanguage
        // would throw.
        if (locale == null) {
            return NewAction.UNKNOWN.getCode();
        }
        // Locale.getLanguage gives the language code, so Locale.ENGLISH produces the SELECT_LANG
        // code followed by "en". A locale with an empty language leaves only the SELECT_LANG code.
        return NewAction.SELECT_LANG.getCode() + locale.getLanguage();
    }

    /**
     * The three sizes map one-to-one onto SELECT_ actions. Null or an unlisted size yields
     * UNKNOWN.
     */
    public static NewAction actionOfSubtitleSize(final SubtitleSize size) {
        if (size == null) {
            return NewAction.UNKNOWN;
        }

        switch (size) {
            case SMALL:
                return NewAction.SELECT_SMALL;
            case MEDIUM:
                return NewAction.SELECT_MEDIUM;
            case LARGE:
                return NewAction.SELECT_LARGE;
        }
        return NewAction.UNKNOWN;
    }

    /**
     * Quality tiers map to actions named by resolution, so HIGH reports 480p and LOW reports 270p.
     * Null or an unlisted tier yields UNKNOWN.
     */
    public static NewAction actionOfVideoQuality(final Quality quality) {
        if (quality == null) {
            return NewAction.UNKNOWN;
        }

        switch (quality) {
            case AUTO:
                return NewAction.SELECT_AUTO;
            case FHD:
                return NewAction.SELECT_1080P;
            case HD:
                return NewAction.SELECT_720P;
            case HIGH:
                return NewAction.SELECT_480P;
            case SD:
                return NewAction.SELECT_360P;
            case LOW:
                return NewAction.SELECT_270P;
        }
        return NewAction.UNKNOWN;
    }

    /**
     * Resolves a content category in two stages within each media type: exact display-name matches
     * first, then the model's boolean flags, returning the first hit. The same name can map
     * differently by media type: the English-subtitle name gives PRODUCT_MOVIE_ENGLISH_SUBTITLE
     * under MOVIE but PRODUCT_TV_ENGLISH_SUBTITLE under BROADCASTING. Any other media type,
     * including null, skips both branches.
     */
    public static NewCategory categoryOf(final MediaType mediaType, final CategoryUiModel category) {
        if (category == null) {
            return NewCategory.UNKNOWN;
        }

        if (mediaType == MediaType.MOVIE) {
            if (StringUtils.equals(category.getCategoryName(), "액션")) {
                return NewCategory.GENRE_ACTION;
            } else if (StringUtils.equals(category.getCategoryName(), "코미디")) {
                return NewCategory.GENRE_COMEDY;
            } else if (StringUtils.equals(category.getCategoryName(), "드라마")) {
                return NewCategory.GENRE_DRAMA;
            } else if (StringUtils.equals(category.getCategoryName(), "멜로")) {
                return NewCategory.GENRE_MELO;
            } else if (StringUtils.equals(category.getCategoryName(), "공포/스릴러")) {
                return NewCategory.GENRE_HORROR;
            } else if (StringUtils.equals(category.getCategoryName(), "SF/판타지")) {
                return NewCategory.GENRE_SF;
            } else if (StringUtils.equals(category.getCategoryName(), "애니메이션")) {
                return NewCategory.GENRE_ANI;
            } else if (StringUtils.equals(category.getCategoryName(), "다큐멘터리")) {
                return NewCategory.GENRE_DOCU;
            } else if (StringUtils.equals(category.getCategoryName(), "독립영화")) {
                return NewCategory.GENRE_INDEPENDENT;
            } else if (StringUtils.equals(category.getCategoryName(), "공연실황")) {
                return NewCategory.GENRE_PERFORMANCE;
            } else if (StringUtils.equals(category.getCategoryName(), "성인관")) {
                return NewCategory.GENRE_EROTIC;
            } else if (StringUtils.equals(category.getCategoryName(), "디즈니")) {
                return NewCategory.BRAND_DISNEY;
            } else if (StringUtils.equals(category.getCategoryName(), "워너브러더스")) {
                return NewCategory.BRAND_WARNER;
            } else if (StringUtils.equals(category.getCategoryName(), "소니픽쳐스")) {
                return NewCategory.BRAND_SONY;
            } else if (StringUtils.equals(category.getCategoryName(), "NBC 유니버셜")) {
                return NewCategory.BRAND_UNIVERSAL;
            } else if (StringUtils.equals(category.getCategoryName(), "20세기 폭스")) {
                return NewCategory.BRAND_FOX;
            } else if (StringUtils.equals(category.getCategoryName(), "파라마운트")) {
                return NewCategory.BRAND_PARAMOUNT;
            } else if (StringUtils.equals(category.getCategoryName(), "영어 자막관")) {
                return NewCategory.PRODUCT_MOVIE_ENGLISH_SUBTITLE;
            } else if (StringUtils.equals(category.getCategoryName(), "배리어프리관")) {
                return NewCategory.PRODUCT_BARRIER_FREE;
            } else if (StringUtils.equals(category.getCategoryName(), "추천 영화")) {
                return NewCategory.PRODUCT_RECOMMENDATION;
            } else if (StringUtils.equals(category.getCategoryName(), "최신 영화")) {
                return NewCategory.PRODUCT_MOVIE_NEW;
            } else if (StringUtils.equals(category.getCategoryName(), "할인 영화관")) {
                return NewCategory.PRODUCT_MOVIE_SALE;
            } else if (StringUtils.equals(category.getCategoryName(), "명작 영화관")) {
                return NewCategory.PRODUCT_MOVIE_GOOD;
            } else if (category.isLuxuryCategory()) {
                return NewCategory.PRODUCT_MOVIE_GOOD;
            } else if (category.isEnSubCategory()) {
                return NewCategory.PRODUCT_MOVIE_ENGLISH_SUBTITLE;
            } else if (category.isAdultCategory()) {
                return NewCategory.GENRE_EROTIC;
            } else if ( category.isBarrierFreeCategory() ){
                return NewCategory.PRODUCT_BARRIER_FREE;
            } else if (category.isMovieDiscountCategory()) {
                return NewCategory.PRODUCT_MOVIE_SALE;
            } else if (category.isRecentlyCategory()) {
                return NewCategory.PRODUCT_MOVIE_NEW;
            }
        } else if (mediaType == MediaType.BROADCASTING) {
            // Several names in this chain map to GENRE_OVERSEAS_ subtypes or TV-only values. They
            // match only under BROADCASTING, so a MOVIE category with the same name goes on to the
            // movie flag checks instead.
            if (StringUtils.equals(category.getCategoryName(), "한국 드라마(방영중)")) {
                return NewCategory.GENRE_KOREA_ING;
            } else if (StringUtils.equals(category.getCategoryName(), "한국 드라마(종영)")) {
                return NewCategory.GENRE_KOREA_END;
            } else if (StringUtils.equals(category.getCategoryName(), "외국 드라마")) {
                return NewCategory.GENRE_OVERSEAS;
            } else if (StringUtils.equals(category.getCategoryName(), "예능")) {
                return NewCategory.GENRE_SHOW;
            } else if (StringUtils.equals(category.getCategoryName(), "애니메이션")) {
                return NewCategory.GENRE_ANI;
            } else if (StringUtils.equals(category.getCategoryName(), "교양/다큐멘터리")) {
                return NewCategory.GENRE_DOCU;
            } else if (StringUtils.equals(category.getCategoryName(), "KIDS")) {
                return NewCategory.GENRE_KIDS;
            } else if (StringUtils.equals(category.getCategoryName(), "공연실황")) {
                return NewCategory.GENRE_PERFORMANCE;
            } else if (StringUtils.equals(category.getCategoryName(), "성인관")) {
                return NewCategory.GENRE_EROTIC;
            } else if (StringUtils.equals(category.getCategoryName(), "BBC")) {
                return NewCategory.CHANNEL_BBC;
            } else if (StringUtils.equals(category.getCategoryName(), "KBS")) {
                return NewCategory.CHANNEL_KBS;
            } else if (StringUtils.equals(category.getCategoryName(), "MBC")) {
                return NewCategory.CHANNEL_MBC;
            } else if (StringUtils.equals(category.getCategoryName(), "SBS")) {
                return NewCategory.CHANNEL_SBS;
            } else if (StringUtils.equals(category.getCategoryName(), "CJ ENM")) {
                return NewCategory.CHANNEL_CJ;
            } else if (StringUtils.equals(category.getCategoryName(), "JTBC")) {
                return NewCategory.CHANNEL_JTBC;
            } else if (StringUtils.equals(category.getCategoryName(), "영어 자막관")) {
                return NewCategory.PRODUCT_TV_ENGLISH_SUBTITLE;
            } else if (StringUtils.equals(category.getCategoryName(), "추천 방송")) {
                return NewCategory.PRODUCT_RECOMMENDATION;
            } else if (StringUtils.equals(category.getCategoryName(), "최신 방송")) {
                return NewCategory.PRODUCT_TV_NEW;
            } else if (StringUtils.equals(category.getCategoryName(), "할인 방송관")) {
                return NewCategory.PRODUCT_TV_SALE;
            } else if (StringUtils.equals(category.getCategoryName(), "전체")) {
                return NewCategory.GENRE_OVERSEAS_ALL;
            } else if (StringUtils.equals(category.getCategoryName(), "중국")) {
                return NewCategory.GENRE_OVERSEAS_CHINA;
            } else if (StringUtils.equals(category.getCategoryName(), "미국")) {
                return NewCategory.GENRE_OVERSEAS_AMERICA;
            } else if (StringUtils.equals(category.getCategoryName(), "일본")) {
                return NewCategory.GENRE_OVERSEAS_JAPAN;
            } else if (StringUtils.equals(category.getCategoryName(), "무료 방송")) {
                return NewCategory.TV_FREE;
            } else if (category.isRecentlyCategory()) {
                return NewCategory.PRODUCT_TV_NEW;
            } else if (category.isBarrierFreeCategory()) {
                return NewCategory.PRODUCT_BARRIER_FREE;
            } else if (category.isAdultCategory()) {
                return NewCategory.GENRE_EROTIC;
            } else if ( category.isEnSubCategory() ) {
                return NewCategory.PRODUCT_TV_ENGLISH_SUBTITLE;
            } else if ( category.isBroadcastDiscountCategory() ) {
                return NewCategory.PRODUCT_TV_SALE;
            } else if ( category.isFreeBroadcastCategory() ) {
                return NewCategory.TV_FREE;
            }  else if (category.isAllForeignDramaCategory()) {
                return NewCategory.GENRE_OVERSEAS_ALL;
            } else if (category.isAmericaDramaCategory()) {
                return NewCategory.GENRE_OVERSEAS_AMERICA;
            } else if (category.isChinaDramaCategory()) {
                return NewCategory.GENRE_OVERSEAS_CHINA;
            } else if (category.isJapanDramaCategory()) {
                return NewCategory.GENRE_OVERSEAS_JAPAN;
            } else if (category.isForeignDramaCategory()) {
                return NewCategory.GENRE_OVERSEAS;
            }
        }

        // Reached for a null or unlisted media type, and for a category that matches neither a
        // name nor a flag in its branch.
        return NewCategory.UNKNOWN;
    }

    public static NewCategory categoryOfCategoryInSortingFilter(@NonNull LibraryFilter.Category category) {
        if (category == LibraryFilter.Category.ALL) {
            return NewCategory.SORTING_POPUP_ALL;
        } else if (category == LibraryFilter.Category.MOVIE) {
            return NewCategory.SORTING_POPUP_MOVIE;
        } else if (category == LibraryFilter.Category.BROADCASTING) {
            return NewCategory.SORTING_POPUP_TV;
        }

        return NewCategory.UNKNOWN;
    }

    /**
     * Any grouping value other than 0 or 1, such as 2 or -1, yields UNKNOWN.
     */
    public static NewCategory categoryOfGroupingInSortingFilter(int grouping) {
        // 1: grouped by series, 0: not grouped
        if (grouping == 1) {
            return NewCategory.SORTING_POPUP_SERIES;
        } else if (grouping == 0) {
            return NewCategory.SORTING_POPUP_EPISODE;
        }

        return NewCategory.UNKNOWN;
    }

    /**
     * Reads the tab at a position in the given list, so the result depends on the list's order
     * rather than on a fixed position. An empty list, a negative position, or a position at or
     * past the size yields UNKNOWN before get is called; for a 3-element list, position 3 is
     * rejected.
     */
    public static NewCategory categoryOfMyTabPosition(List<MyLNB> myLnbList, int position) {
        if (CollectionUtils.isEmpty(myLnbList) || position < 0 || myLnbList.size() <= position) {
            return NewCategory.UNKNOWN;
        }

        MyLNB myLNB = myLnbList.get(position);
        // Tab constants not listed in the switch fall through to UNKNOWN.
        switch (myLNB) {
            case LIBRARY:
                return NewCategory.SHELF_TAB;
            case DOWNLOAD:
                return NewCategory.DOWNLOAD_TAB;
            case COUPON:
                return NewCategory.COUPON_TAB;
            case PURCHASE_HISTORY:
                return NewCategory.PURCHASE_HISTORY_TAB;
            case FAVORITE:
                return NewCategory.FAVORITE_TAB;
        }

        return NewCategory.UNKNOWN;
    }

    /**
     * Recognises only NEWEST and ALPHABETICAL. Null and any other Sort yield UNKNOWN, because the
     * checks are identity comparisons.
     */
    public static NewCategory categoryOfOrderInSortingFilter(LibraryFilter.Sort sort) {
        if (sort == LibraryFilter.Sort.NEWEST) {
            return NewCategory.SORTING_POPUP_PURCHASE;
        } else if (sort == LibraryFilter.Sort.ALPHABETICAL) {
            return NewCategory.SORTING_POPUP_ABC;
        }

        return NewCategory.UNKNOWN;
    }

    /**
     * Has the same targets as categoryOfOrderInSortingFilter but is keyed by an integer order
     * code. Any value other than 1 or 2 yields UNKNOWN.
     */
    public static NewCategory categoryOfOrderInSortingFilterInPurchaseHistory(int order) {
        // 1: newest first, 2: alphabetical
        if (order == 1) {
            return NewCategory.SORTING_POPUP_PURCHASE;
        } else if (order == 2) {
            return NewCategory.SORTING_POPUP_ABC;
        }

        return NewCategory.UNKNOWN;
    }

    /**
     * Null is rejected before the switch, which would otherwise throw NullPointerException.
     * Unlisted order types yield UNKNOWN.
     */
    public static NewCategory categoryOfOrderType(CategoryFilter.OrderType orderType) {
        if (orderType == null) {
            return NewCategory.UNKNOWN;
        }

        switch (orderType) {
            case NEW:
                return NewCategory.SORTING_NEWEST;
            case RELEASE:
                return NewCategory.SORTING_OPEN;
            case SCORE:
                return NewCategory.SORTING_POINT;
            case SALE:
                return NewCategory.SORTING_SALES;
            case LOW_PRICE:
                return NewCategory.SORTING_LOW_PRICE;
        }

        return NewCategory.UNKNOWN;
    }

    /**
     * Maps the three sale/lending filters to filter-popup categories. Null is checked first
     * because switching on null throws.
     */
    public static NewCategory categoryOfSaleLendingTypeInPurchaseHistoryFilter(PurchaseHistoryFilter.SaleLendingType saleLendingType) {
        if (saleLendingType == null) {
            return NewCategory.UNKNOWN;
        }

        switch (saleLendingType) {
            case ALL:
                return NewCategory.FILTER_POPUP_ALL_PRODUCT;
            case SALE:
                return NewCategory.FILTER_POPUP_PURCHASE_PRODUCT;
            case LENDING:
                return NewCategory.FILTER_POPUP_RENTAL_PRODUCT;
        }

        return NewCategory.UNKNOWN;
    }

    public static NewCategory categoryOfSearchOrderBy(@NonNull SearchOrderBy orderBy) {
        switch (orderBy) {
            case ACCURACY:
                return NewCategory.SORTING_ACCURACY;
            case RECENTLY:
                return NewCategory.SORTING_NEWEST;
            case SALES:
                return NewCategory.SORTING_SALES;
        }

        return NewCategory.UNKNOWN;
    }

    /**
     * Returns a prefix ending in an underscore rather than an enum, so callers can append further
     * text. Null and unlisted types both give "unknown_".
     */
    public static String headerCategoryOfPurchaseType(PurchaseType type) {
        if (type == null) {
            return "unknown_";
        }

        switch (type) {
            case PURCHASE:
                return "buy_";
            case RENTAL:
                return "rental_";
        }
        return "unknown_";
    }

    /**
     * Maps the three search scopes to result screens. Null or an unlisted type yields
     * NewScreen.UNKNOWN.
     */
    public static NewScreen screenOfSearchType(SearchType type) {
        if (type == null) {
            return NewScreen.UNKNOWN;
        }

        switch (type) {
            case ALL:
                return NewScreen.SEARCH_RESULT_ALL;
            case MOVIE:
                return NewScreen.SEARCH_RESULT_MOVIE;
            case BROADCASTING:
                return NewScreen.SEARCH_RESULT_TV;
        }

        return NewScreen.UNKNOWN;
    }

    /**
     * Chooses a tab category from the category's flags and display name alone, ignoring media
     * type. Luxury is checked before free-broadcast, and free-broadcast before the foreign-drama
     * name, so only the first matching group is used. An index outside that group's tabs, such as
     * 4 for luxury or 2 for free, keeps the initial UNKNOWN. So does a category in none of the
     * groups.
     */
    public static NewCategory tabCategoryOf(CategoryUiModel category, int index) {
        if (category == null) {
            return NewCategory.UNKNOWN;
        }
        NewCategory tabCategory = NewCategory.UNKNOWN;

        if (category.isLuxuryCategory()) {
            if (index == 0) {
                tabCategory = NewCategory.PRODUCT_MOVIE_GOOD_1000;
            } else if (index == 1) {
                tabCategory = NewCategory.PRODUCT_MOVIE_GOOD_2500;
            } else if (index == 2) {
                tabCategory = NewCategory.PRODUCT_MOVIE_GOOD_5000;
            } else if (index == 3) {
                tabCategory = NewCategory.PRODUCT_MOVIE_GOOD_10000;
            }
        } else if (category.isFreeBroadcastCategory()) {
            if (index == 0) {
                tabCategory = NewCategory.PART_FREE_TAB;
            } else if (index == 1) {
                tabCategory = NewCategory.ALL_FREE_TAB;
            }
        } else if (StringUtils.equals(category.getCategoryName(), "외국 드라마")) {
            if (index == 0) {
                tabCategory = NewCategory.GENRE_OVERSEAS_ALL_TAB;
            } else if (index == 1) {
                tabCategory = NewCategory.GENRE_OVERSEAS_AMERICA_TAB;
            } else if (index == 2) {
                tabCategory = NewCategory.GENRE_OVERSEAS_CHINA_TAB;
            } else if (index == 3) {
                tabCategory = NewCategory.GENRE_OVERSEAS_JAPAN_TAB;
            }
        }

        return tabCategory;
    }

    /**
     * Search result tabs are positional: 0 is all, 1 is movie, 2 is TV. -1 is tested explicitly,
     * but every other unlisted position also ends at UNKNOWN, so both paths agree.
     */
    public static NewCategory tabCategoryOfSearchResultTabPosition(int position) {
        if (position == -1) {
            return NewCategory.UNKNOWN;
        } else if (position == 0) {
            return NewCategory.ALL_TAB;
        } else if (position == 1) {
            return NewCategory.MOVIE_TAB;
        } else if (position == 2) {
            return NewCategory.TV_TAB;
        }

        return NewCategory.UNKNOWN;
    }

    /**
     * Refines categoryOf's result by tab index instead of re-reading flags, so what categoryOf
     * resolves for the media type decides the group. Unlike the two-argument overload, an index
     * outside the known tabs keeps the broad category rather than UNKNOWN. A luxury movie category
     * gives PRODUCT_MOVIE_GOOD_5000 at index 2 and PRODUCT_MOVIE_GOOD at index 6. Free broadcasts
     * refine to PART_FREE or ALL_FREE, not to the _TAB constants, and foreign dramas are not
     * refined.
     */
    public static NewCategory tabCategoryOf(final MediaType mediaType,
                                            final CategoryUiModel category,
                                            final int index) {
        if (category == null) {
            return NewCategory.UNKNOWN;
        }

        NewCategory tabCategory = categoryOf(mediaType, category);

        if (tabCategory == NewCategory.PRODUCT_MOVIE_GOOD) {
            if (index == 0) {
                tabCategory = NewCategory.PRODUCT_MOVIE_GOOD_1000;
            } else if (index == 1) {
                tabCategory = NewCategory.PRODUCT_MOVIE_GOOD_2500;
            } else if (index == 2) {
                tabCategory = NewCategory.PRODUCT_MOVIE_GOOD_5000;
            } else if (index == 3) {
                tabCategory = NewCategory.PRODUCT_MOVIE_GOOD_10000;
            }
        } else if (tabCategory == NewCategory.TV_FREE) {
            if (index == 0) {
                tabCategory = NewCategory.PART_FREE;
            } else if (index == 1) {
                tabCategory = NewCategory.ALL_FREE;
            }
        }

        return tabCategory;
    }
}
