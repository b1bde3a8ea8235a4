/*
 * Defines the search categories. Each one pairs a title used as a lookup key with a resource for
 * its tab label, which is formatted with a result count.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public enum  SearchType {
    ALL("ALL", R.string.all),
    MOVIE("MOVIE", R.string.search_category_movie_format),
    BROADCASTING("BROADCASTING", R.string.search_category_broadcast_format);

    private final String title;
    private final int strResId;

    SearchType(@NonNull String title, @StringRes int strResId){
        this.title = title;
        this.strResId = strResId;
    }

    /**
     * The match on title ignores case, so "movie" gives MOVIE. Any unmatched string gives ALL.
     */
    public static @NonNull SearchType of(@Nullable String title) {
        for (SearchType type : values()) {
            if (StringUtils.equalsIgnoreCase(type.title, title)) {
                return type;
            }
        }

        return ALL;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Passes count to ResourceUtils as a format argument for the type's resource. For example,
     * MOVIE with count 5 fills the movie format string with 5.
     */
    public static String getTitle(SearchType type, int count) {
        return ResourceUtils.getString(type.strResId, count);
    }
}
