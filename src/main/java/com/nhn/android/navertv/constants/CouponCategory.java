/*
 * Coupon categories, each tied to a label resource, with helpers that parse names and join labels
 * for display.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public enum CouponCategory {
    ALL(R.string.coupon_category_all),
    MOVIE(R.string.coupon_category_movie),
    BROAD(R.string.coupon_category_broadcast),
    NONE(R.string.empty_string);

    @StringRes
    private final int stringRes;

    CouponCategory(@StringRes int stringRes) {
        this.stringRes = stringRes;
    }

    /**
     * Matches names case-sensitively through StringUtils.equals and returns NONE when nothing
     * matches, so "movie" gives NONE.
     */
    public static CouponCategory of(String name) {
        for (CouponCategory category : CouponCategory.values()) {
            if (StringUtils.equals(category.name(), name)) {
                return category;
            }
        }
        return NONE;
    }

    /**
     * Uses valueOf rather than of, so each string must exactly equal a constant name. An unknown
     * name throws IllegalArgumentException and a null entry throws NullPointerException, while a
     * null list gives an empty list.
     */
    @NonNull
    public static List<CouponCategory> toCouponCategories(@Nullable List<String> list) {
        List<CouponCategory> couponCategories = new ArrayList<>();

        if (list == null) {
            return couponCategories;
        }

        for (String category : list) {
            couponCategories.add(CouponCategory.valueOf(category));
        }

        return couponCategories;
    }

    /**
     * Puts ", " between labels and nothing after the last one: ["MOVIE", "BROAD"] gives the movie
     * label, then ", ", then the broadcast label. A null or empty list gives an empty string.
     */
    @NonNull
    public static String toCouponCategoriesTitle(@Nullable List<String> list) {
        List<CouponCategory> categories = CouponCategory.toCouponCategories(list);
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < categories.size(); i++) {
            if (i == categories.size() - 1) {
                builder.append(categories.get(i).getName());
            } else {
                builder.append(categories.get(i).getName());
                builder.append(", ");
            }

        }
        return builder.toString();
    }

    /**
     * Resolves the label through ResourceUtils on every call.
     */
    public String getName() {
        return ResourceUtils.getString(stringRes);
    }
}
