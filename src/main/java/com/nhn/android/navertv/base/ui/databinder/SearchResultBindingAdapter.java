/*
 * Drives search-screen views from load state and filters: a popular list is shown only after both
 * the search results and the popular list have loaded and the filters allow it, and an order-by
 * label is filled from the chosen sort order.
 */
package com.nhn.android.navertv.base.ui.databinder;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.SearchOrderBy;
import com.nhn.android.navertv.base.constants.SearchType;

import androidx.annotation.NonNull;

public class SearchResultBindingAdapter {

    // 인기 영상, 비디오 유무에 따른 리스트 show/hide
    @BindingAdapter({"setPopularListSearchType", "setMediaType", "setPopularListLoadComplete", "setSearchResultLoadComplete", "setHasMore"})
    public static void setPopularListVisibility(@NonNull View targetView, @NonNull SearchType searchType, @NonNull MediaType mediaType, boolean isPopularListLoadComplete, boolean isSearchResultLoadComplete, boolean hasMore) {
        // Both loads must finish; either one still pending hides the list.
        if (!isSearchResultLoadComplete) {
            targetView.setVisibility(View.GONE);
            return;
        }

        if (!isPopularListLoadComplete) {
            targetView.setVisibility(View.GONE);
            return;
        }

        // With the ALL search type the list shows whatever the media type or hasMore; otherwise
        // the search type must match the media type (MOVIE for movies, BROADCASTING for any other
        // type) and the list shows only when no more results remain. Example: MOVIE media, MOVIE
        // search, hasMore false gives VISIBLE; hasMore true gives GONE.
        if (searchType == SearchType.ALL) {
            targetView.setVisibility(View.VISIBLE);
        } else if (mediaType == MediaType.MOVIE) {
            if (searchType != SearchType.MOVIE) {
                targetView.setVisibility(View.GONE);
                return;
            }

            targetView.setVisibility(!hasMore ? View.VISIBLE : View.GONE);
        } else {
            if (searchType != SearchType.BROADCASTING) {
                targetView.setVisibility(View.GONE);
                return;
            }

            targetView.setVisibility(!hasMore ? View.VISIBLE : View.GONE);
        }
    }

    // 검색 결과 정렬조건. [xxxx순]
    @BindingAdapter("setSearchOrderByLabel")
    public static void setSearchOrderByLabel(@NonNull TextView view, @NonNull SearchOrderBy orderBy) {
        view.setText(SearchOrderBy.toText(orderBy));
    }
}
