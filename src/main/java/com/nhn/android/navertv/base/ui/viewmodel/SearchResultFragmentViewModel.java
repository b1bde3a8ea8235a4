/*
 * Builds the search result pager fragments and keeps the latest movie and broadcasting result
 * counts. updateSearchResultCount stores per-type totals in atomic counters and posts a combined
 * SearchResultCount each time, so observers always see both numbers together.
 */
package com.nhn.android.navertv.base.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.navertv.base.constants.SearchOrderBy;
import com.nhn.android.navertv.base.constants.SearchType;
import com.nhn.android.navertv.base.ui.fragment.SearchResultPagerItemFragment;
import com.nhn.android.navertv.base.ui.model.SearchResultCount;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SearchResultFragmentViewModel extends ViewModel {

    private final MutableLiveData<SearchResultCount> observableSearchResultCount = new MutableLiveData<>();

    /**
     * Kept between updates so that updating one type does not lose the other type's total.
     */
    private final AtomicInteger movieTotalCount = new AtomicInteger(0);

    private final AtomicInteger broadcastingTotalCount = new AtomicInteger(0);

    public SearchResultFragmentViewModel() {
        // do nothing.
    }

    /**
     * Creates one fragment per SearchType in enum order. Only the current type uses the caller's
     * sort order, and the rest use ACCURACY.
     */
    public List<SearchResultPagerItemFragment> createPagerItemFragmentList(@NonNull String queryValue,
                                                                           @NonNull SearchType currentSearchType,
                                                                           @NonNull SearchOrderBy currentSearchOrderBy) {
        List<SearchResultPagerItemFragment> pagerItemFragments = new ArrayList<>();
        for (SearchType searchType : SearchType.values()) {
            SearchOrderBy searchOrderBy = SearchOrderBy.ACCURACY;
            if (searchType == currentSearchType) {
                searchOrderBy = currentSearchOrderBy;
            }
            SearchResultPagerItemFragment fragment = SearchResultPagerItemFragment.newInstance(queryValue, searchType, searchOrderBy);
            pagerItemFragments.add(fragment);
        }
        return pagerItemFragments;
    }

    public MutableLiveData<SearchResultCount> getObservableSearchResultCount() {
        return observableSearchResultCount;
    }

    public void updateSearchResultCount(SearchType searchType, int totalCount) {
        // ALL and negative totals are ignored and do not emit.
        if (searchType == SearchType.ALL || totalCount < 0) {
            return;
        }
        // Any other type changes no counter but still re-emits the current totals.
        if (searchType == SearchType.MOVIE) {
            movieTotalCount.set(totalCount);
        } else if (searchType == SearchType.BROADCASTING) {
            broadcastingTotalCount.set(totalCount);
        }
        // For example, MOVIE with 12 and then BROADCASTING with 5 emits (12, 0) and then (12, 5).
        observableSearchResultCount.setValue(new SearchResultCount(movieTotalCount.get(), broadcastingTotalCount.get()));
    }

}
