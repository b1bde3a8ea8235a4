/*
 * Binding adapters for the search result screen. One decides whether the popular list is shown,
 * based on load state, search types and whether more results exist; the other sets the sort-order
 * label text.
 */
package com.nhn.android.navertv.ui.databinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.SearchOrderBy;
import com.nhn.android.navertv.constants.SearchType;

public class SearchResultBindingAdapter {

    /**
     * All five attributes must be bound. The list stays hidden until both the search results and
     * the popular list have loaded, and after that an ALL popular list is always shown.
     */
    @BindingAdapter({"setPopularListSearchType", "setMediaType",
            "setPopularListLoadComplete", "setSearchResultLoadComplete", "setHasMore"})
    public static void setPopularListVisibility(@NonNull View view,
                                                @NonNull SearchType popularListSearchType,
                                                @NonNull MediaType mediaType,
                                                boolean isPopularListLoadComplete,
                                                boolean isSearchResultLoadComplete,
                                                boolean hasMore) {
        if (!isSearchResultLoadComplete) {
            view.setVisibility(View.GONE);
            return;
        }
        if (!isPopularListLoadComplete) {
            view.setVisibility(View.GONE);
            return;
        }

        if (popularListSearchType == SearchType.ALL) {
            view.setVisibility(View.VISIBLE);
            return;
        }

        // Since && binds tighter than ||, this reads as movie media with a MOVIE list, or any
        // other media with a BROADCASTING list. In that matching case the list appears only when
        // no more results remain, and any other pairing hides it.
        if (mediaType == MediaType.MOVIE && popularListSearchType == SearchType.MOVIE ||
                mediaType != MediaType.MOVIE && popularListSearchType == SearchType.BROADCASTING){
            view.setVisibility(hasMore ? View.GONE : View.VISIBLE);
            return;
        }

        view.setVisibility(View.GONE);
    }

    @BindingAdapter({"setSearchOrderByLabel"})
    public static void setSearchOrderByLabel(@NonNull TextView view,
                                             @NonNull SearchOrderBy orderBy
    ) {
        view.setText(SearchOrderBy.getSearchOrderLabel(orderBy));
    }
}
