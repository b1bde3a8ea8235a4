/*
 * Maps the app's settings, filter and tab enums to the `NewAction`, `NewScreen` and `NewCategory`
 * values used in click statistics. Each static method falls back to an `UNKNOWN` value for null
 * input or for any case its switch does not list. The one exception, `categoryOfSearchOrderBy`,
 * has no null check, so it requires a non-null argument. Some methods return plain strings meant
 * to be joined with other codes before sending.
 */
package com.nhn.android.navertv.base.statistics.ace;

import com.nhn.android.navertv.base.constants.LibraryFilter;
import com.nhn.android.navertv.base.constants.MyLNB;
import com.nhn.android.navertv.base.constants.PlaySpeed;
import com.nhn.android.navertv.base.constants.PurchaseHistoryFilter;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.constants.SearchOrderBy;
import com.nhn.android.navertv.base.constants.SearchType;
import com.nhn.android.navertv.base.player.constants.SubtitleSize;
import com.nhn.android.navertv.base.player.subtitle.SubtitleLanguage;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;

public class NClickDataParser {
    /**
     * Private constructor: the class only holds static mappers.
     */
    private NClickDataParser() {
    }

    public static NewAction actionOfPlaySpeed(PlaySpeed playSpeed) {
        if (playSpeed == null) {
            return NewAction.UNKNOWN;
        }

        switch (playSpeed) {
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
     * Builds a code from the `select_` prefix plus the locale's language code. For example, a
     * locale whose language is "ko" gives "select_ko", the same string as `SELECT_KO`.
     */
    public static String actionOfSubtitleLanguage(SubtitleLanguage subtitleLanguage) {
        if (subtitleLanguage == null) {
            return NewAction.UNKNOWN.getCode();
        }

        Locale locale = subtitleLanguage.toLocale();
        // A language that yields no locale is reported as unknown rather than as a bare prefix.
        if (locale == null) {
            return NewAction.UNKNOWN.getCode();
        }

        return NewAction.SELECT_LANG.getCode() + locale.getLanguage();
    }

    public static NewAction actionOfSubtitleSize(SubtitleSize subtitleSize) {
        if (subtitleSize == null) {
            return NewAction.UNKNOWN;
        }

        switch (subtitleSize) {
            case SMALL:
                return NewAction.SELECT_SMALL;
            case MEDIUM:
                return NewAction.SELECT_MEDIUM;
            case LARGE:
                return NewAction.SELECT_LARGE;
        }
        return NewAction.UNKNOWN;
    }

    public static NewAction actionOfVideoQuality(Quality quality) {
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
     * Compares with `==`, so a null category falls through to `UNKNOWN` without an exception.
     */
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
     * Resolves a tab index through the caller's tab list, so the mapping follows the list's order.
     * A negative index or one at or past the size gives `UNKNOWN`; with three tabs, position 3 is
     * rejected.
     */
    public static NewCategory categoryOfMyTabPosition(List<MyLNB> lnbList, int tabPosition) {
        if (CollectionUtils.isEmpty(lnbList) || tabPosition < 0 || lnbList.size() <= tabPosition) {
            return NewCategory.UNKNOWN;
        }

        switch (lnbList.get(tabPosition)) {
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

    /**
     * Any order value other than the two listed gives `UNKNOWN`.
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
     * Switching on a null enum throws `NullPointerException`, so callers must pass a value.
     */
    public static NewCategory categoryOfSearchOrderBy(@NonNull SearchOrderBy orderBy) {
        switch (orderBy) {
            case ACCURACY:
                return NewCategory.SORTING_ACCURACY;
            case OPEN:
                return NewCategory.SORTING_OPEN;
        }
        return NewCategory.UNKNOWN;
    }

    /**
     * Returns a prefix ending in an underscore, which goes in front of a category code in
     * `AceClientManager.sendNClick`. For example, RENTAL and a category code "x" give the area
     * "rental_x".
     */
    public static String headerCategoryOfPurchaseType(PurchaseType purchaseType) {
        if (purchaseType == null) {
            return "unknown_";
        }

        switch (purchaseType) {
            case RENTAL:
                return "rental_";
            case PURCHASE:
                return "buy_";
        }
        return "unknown_";
    }

    public static NewScreen screenOfSearchType(SearchType searchType) {
        if (searchType == null) {
            return NewScreen.UNKNOWN;
        }

        switch (searchType) {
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
     * Fixed search-result tab order is 0 = all, 1 = movie, 2 = TV; -1 and any other index give
     * `UNKNOWN`.
     */
    public static NewCategory tabCategoryOfSearchResultTabPosition(int tabPosition) {
        if (tabPosition == -1) {
            return NewCategory.UNKNOWN;
        } else if (tabPosition == 0) {
            return NewCategory.ALL_TAB;
        } else if (tabPosition == 1) {
            return NewCategory.MOVIE_TAB;
        } else if (tabPosition == 2) {
            return NewCategory.TV_TAB;
        }
        return NewCategory.UNKNOWN;
    }

}
