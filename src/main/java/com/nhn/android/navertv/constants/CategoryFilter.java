/*
 * Holds the four filter choices for a category list; each choice is a nested enum that carries a
 * request parameter, a label resource, or both. The fields are package-private so the parceler
 * wrapper can read them directly. The getters replace null with defaults, and equals compares
 * through those getters. Static factories fix one or more choices, and each enum's of method turns
 * a string back into a constant, falling back to a default instead of null.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.utils.StringUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import com.nhn.android.navertv.base.constants.OrderType;
import com.nhn.android.navertv.base.constants.PriceType;

/**
 * 카테고리 필터
 *
 */
@Parcel
public class CategoryFilter {

    OrderType orderType;

    PriceType priceType;

    SortingType sortingType;

    FreeYnType freeYnType;

    @ParcelConstructor
    public CategoryFilter(OrderType orderTypeParam, PriceType priceTypeParam, SortingType sortingTypeParam, FreeYnType freeYnTypeParam) {
        this.orderType = orderTypeParam;
        this.priceType = priceTypeParam;
        this.sortingType = sortingTypeParam;
        this.freeYnType = freeYnTypeParam;
    }

    /**
     * The factories differ only in which choices they fix. This one fixes EPISODE_FREE and the
     * free-broadcast one fixes P10. The luxury and default filters fix all four, and they differ
     * only in SALE versus NEW ordering.
     */
    public static CategoryFilter createCategoryDetailFilter(OrderType orderType, PriceType priceType, SortingType sortingType) {
        return new CategoryFilter(orderType, priceType, sortingType, FreeYnType.EPISODE_FREE);
    }

    public static CategoryFilter createFreeBroadcastCategoryFilter(OrderType orderType, SortingType sortingType, FreeYnType freeYnType) {
        return new CategoryFilter(orderType, PriceType.P10, sortingType, freeYnType);
    }

    public static CategoryFilter createLuxuryCategoryFilter() {
        return new CategoryFilter(OrderType.SALE, PriceType.P10, SortingType.DESC, FreeYnType.EPISODE_FREE);
    }

    /**
     * Uses P10, while getPriceType falls back to P25 for a null price, so this filter does not
     * equal one whose price is null.
     */
    @NonNull
    public static CategoryFilter getDefaultCategoryFilter() {
        return new CategoryFilter(OrderType.NEW, PriceType.P10, SortingType.DESC, FreeYnType.EPISODE_FREE);
    }

    /**
     * Compares getter values, so a null field counts as equal to its default: a filter with a null
     * sorting type equals one with DESC.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CategoryFilter)) {
            return false;
        }

        CategoryFilter filter = (CategoryFilter) o;

        return filter.getOrderType() == getOrderType() && filter.getPriceType() == getPriceType() && filter.getSortingType() == getSortingType() && filter.getFreeYnType() == getFreeYnType();
    }

    /**
     * Each getter returns its default in place of null: EPISODE_FREE, NEW, P25 and DESC.
     */
    public FreeYnType getFreeYnType() {
        return freeYnType == null ? FreeYnType.EPISODE_FREE : freeYnType;
    }

    public OrderType getOrderType() {
        return orderType == null ? OrderType.NEW : orderType;
    }

    public PriceType getPriceType() {
        return priceType == null ? PriceType.P25 : priceType;
    }

    public SortingType getSortingType() {
        return sortingType == null ? SortingType.DESC : sortingType;
    }

    public void setFreeYnType(FreeYnType freeYnType) {
        this.freeYnType = freeYnType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public void setPriceType(PriceType priceType) {
        this.priceType = priceType;
    }

    public void setSortingType(SortingType sortingType) {
        this.sortingType = sortingType;
    }

    /**
     * param is the lower-case value, while of matches code ignoring case, so of("asc") gives ASC
     * and any unmatched string gives DESC.
     */
    public enum SortingType {
        ASC("asc", "ASC"),
        DESC("desc", "DESC");

        final String param;

        final String code;

        SortingType(String param, String code) {
            this.param = param;
            this.code = code;
        }

        public static SortingType of(@Nullable String name) {
            for (SortingType sortingType : SortingType.values()) {
                if (StringUtils.equalsIgnoreCase(sortingType.code, name)) {
                    return sortingType;
                }
            }
            return DESC;
        }

        public String getParam() {
            return param;
        }
    }


    public enum PriceType {
        P10(R.string.price_filter_1000),
        P25(R.string.price_filter_2500),
        P50(R.string.price_filter_5000),
        P100(R.string.price_filter_10000);

        @StringRes
        final int strResId;

        PriceType(@StringRes int strResId) {
            this.strResId = strResId;
        }

        /**
         * Matches on constant name, ignoring case, and falls back to P10, not to the getter
         * default P25.
         */
        public static PriceType of(@Nullable String name) {
            for (PriceType priceType : PriceType.values()) {
                if (StringUtils.equalsIgnoreCase(priceType.name(), name)) {
                    return priceType;
                }
            }
            return P10;
        }

        @StringRes
        public int getStrResId() {
            return strResId;
        }
    }

    public enum OrderType {
        NEW("new", R.string.order_by_recently),
        RELEASE("rls_ymd", R.string.order_by_release),
        SCORE("star_score", R.string.order_by_score),
        SALE("sale", R.string.order_by_sales),
        LOW_PRICE("price", R.string.order_by_price);

        final String param;

        @StringRes
        final int strResId;

        OrderType(String param, int strResId) {
            this.param = param;
            this.strResId = strResId;
        }

        /**
         * Matches on constant name, not on param, so of("sale") gives SALE but of("rls_ymd") gives
         * NEW.
         */
        public static OrderType of(@Nullable String name) {
            for (OrderType orderType : OrderType.values()) {
                if (StringUtils.equalsIgnoreCase(orderType.name(), name)) {
                    return orderType;
                }
            }
            return NEW;
        }

        public String getParam() {
            return param;
        }

        public int getStrResId() {
            return strResId;
        }
    }

    /**
     * of matches code ignoring case, and param holds "N" or "Y": of("season") gives SEASON_FREE,
     * whose getParam is "Y", and any unmatched string gives EPISODE_FREE.
     */
    public enum FreeYnType {
        EPISODE_FREE("N", "EPISODE", R.string.episode_free),
        SEASON_FREE("Y", "SEASON", R.string.season_free);

        final String param;
        final String code;
        @StringRes
        final int strResId;

        FreeYnType(String param, String code, int strResId) {
            this.param = param;
            this.code = code;
            this.strResId = strResId;
        }

        public static FreeYnType of(String code) {
            for (FreeYnType freeYnType : FreeYnType.values()) {
                if (StringUtils.equalsIgnoreCase(freeYnType.code, code)) {
                    return freeYnType;
                }
            }
            return EPISODE_FREE;
        }

        public String getParam() {
            return param;
        }

        public int getStrResId() {
            return strResId;
        }
    }
}
