/*
 * Defines the search sort orders. Each one pairs a query value (params), a lookup key (title) and
 * a label resource, and the static helpers turn a title into a constant or a constant into its
 * label.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public enum SearchOrderBy {
    ACCURACY("rel.dsc", "ACCURACY", R.string.order_by_accuracy),
    RECENTLY("date.dsc", "RECENTLY", R.string.order_by_recently),
    SALES("selling.dsc", "SALES", R.string.order_by_sales);

    private final String params;
    private final String title;
    private final int strResId;

    SearchOrderBy(@NonNull String params, @NonNull String title, @StringRes int strResId){
        this.params = params;
        this.title = title;
        this.strResId = strResId;
    }

    public static @NonNull String getSearchOrderLabel(@NonNull SearchOrderBy orderBy) {
        return ResourceUtils.getString(orderBy.strResId);
    }

    /**
     * The match is on title, ignoring case, so "recently" gives RECENTLY. It is not matched
     * against params, so "date.dsc" or any unknown string falls back to ACCURACY.
     */
    public static @NonNull SearchOrderBy of(@Nullable String title) {
        for (SearchOrderBy orderBy : values()) {
            if (StringUtils.equalsIgnoreCase(orderBy.title, title)) {
                return orderBy;
            }
        }

        return ACCURACY;
    }

    /**
     * The value to send as the sort parameter, for example "selling.dsc" for SALES.
     */
    public String getParams() {
        return params;
    }

}
