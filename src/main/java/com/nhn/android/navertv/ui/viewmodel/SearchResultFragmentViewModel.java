/*
 * Builds one search result page fragment per SearchType and keeps a running result count for
 * movies and for broadcasting. Each page reports its total through updateSearchResultCount. That
 * method stores the latest count for its type and republishes both counts together, so counts from
 * pages that finish at different times are combined into one value.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.constants.SearchOrderBy;
import com.nhn.android.navertv.constants.SearchType;
import com.nhn.android.navertv.ui.fragment.SearchResultPagerItemFragment;
import com.nhn.android.navertv.ui.model.SearchResultCount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 검색 결과 페이지 Fragment 목록과 영화/방송 검색 결과 개수를 제공하는 ViewModel
 */
public class SearchResultFragmentViewModel extends ViewModel {

    private final MutableLiveData<SearchResultCount> observableSearchResultCount = new MutableLiveData<>();

    /**
     * Both counters start at 0, so a type that has not reported yet shows zero in the published
     * count.
     */
    private final AtomicInteger movieTotalCount = new AtomicInteger(0);
    private final AtomicInteger broadcastingTotalCount = new AtomicInteger(0);

    public List<SearchResultPagerItemFragment> createPagerItemFragmentList(@Nullable String searchText, @Nullable SearchType selectedTabSearchType, @Nullable SearchOrderBy orderBy) {
        List<SearchResultPagerItemFragment> pagerItemFragmentList = new ArrayList<>();
        SearchType[] searchTypeArray = SearchType.values();
        for (SearchType searchType : searchTypeArray) {
            // Every page starts with ACCURACY ordering except the page whose type equals
            // selectedTabSearchType, which gets the caller's orderBy. For example, if BROADCASTING
            // is selected, only that page uses the given order. If selectedTabSearchType is null,
            // no page matches and all pages use ACCURACY.
            SearchOrderBy defaultOrderBy = SearchOrderBy.ACCURACY;
            if(searchType == selectedTabSearchType) {
                defaultOrderBy = orderBy;
            }
            pagerItemFragmentList.add(SearchResultPagerItemFragment.newInstance(searchText, searchType, defaultOrderBy));
        }
        return pagerItemFragmentList;
    }

    public MutableLiveData<SearchResultCount> getObservableSearchResultCount() {
        return observableSearchResultCount;
    }

    public void updateSearchResultCount(SearchType searchType, int totalCount) {
        // ALL totals are ignored because they belong to neither counter. Negative totals are
        // dropped so the last valid count stays in place.
        if(searchType == SearchType.ALL || totalCount < 0) {
            return;
        }

        if(searchType == SearchType.MOVIE) {
            movieTotalCount.set(totalCount);
        } else if(searchType == SearchType.BROADCASTING) {
            broadcastingTotalCount.set(totalCount);
        }
        // A new snapshot is published with both counters, so reporting movies as 5 keeps
        // broadcasting at its last value, e.g. (5, 12).
        observableSearchResultCount.setValue(new SearchResultCount(movieTotalCount.get(), broadcastingTotalCount.get()));
    }
}
